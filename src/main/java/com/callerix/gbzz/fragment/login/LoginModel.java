/*
 * Holds the login screen's network calls. Each method builds a request, or forwards a params map,
 * to the RetrofitManager network service. Each call runs on the IO scheduler and delivers its
 * result on the Android main thread to the BaseResponse observer the caller passes in. No method
 * returns anything, so results reach the caller only through that observer.
 */
package com.callerix.gbzz.fragment.login;

import com.callerix.gbzz.bean.LoginResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.gbzz.network.requestbean.AccountRequestBeanKt;
import com.callerix.gbzz.network.requestbean.PasswordLoginReq;
import com.callerix.gbzz.network.requestbean.SendSmsReq;
import com.callerix.gbzz.network.requestbean.SmsLoginReq;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

/**
 * 登录模块
 *
 */
class LoginModel extends BaseModel {

    void sendSmsCode(String mobile, BaseResponse<Boolean> observer) {
        // The login scene constant goes with the mobile number, marking the code as one requested
        // for login.
        SendSmsReq req = new SendSmsReq(mobile, AccountRequestBeanKt.getSMS_CODE_SCENE_LOGIN());
        RetrofitManager.getInstance()
                .mNetworkService
                .sendSmsCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void loginBySms(String mobile, String smsCode, BaseResponse<LoginResult> observer) {
        // Mobile and code are passed through exactly as entered; any checks happen before this
        // method is called.
        SmsLoginReq req = new SmsLoginReq(mobile, smsCode);
        RetrofitManager.getInstance()
                .mNetworkService
                .loginBySms(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void loginByPassword(String mobile, String password, BaseResponse<LoginResult> observer) {
        PasswordLoginReq req = new PasswordLoginReq(mobile, password);
        RetrofitManager.getInstance()
                .mNetworkService
                .loginByPassword(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends no request body and takes a raw BaseResponse, so the caller decides how to read the
     * result.
     */
    void refreshUserInfo(BaseResponse observer) {
        RetrofitManager.getInstance()
                .mNetworkService
                .refreshUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * The params map is passed to the service unchanged, unlike the typed request objects built
     * above.
     */
    void login(Map<String, Object> params, BaseResponse observer) {
        RetrofitManager.getInstance()
                .mNetworkService
                .login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
