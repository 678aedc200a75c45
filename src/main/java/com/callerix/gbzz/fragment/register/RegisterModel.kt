/*
 * Issues the register screen's network calls through the shared RetrofitManager service. Each
 * method subscribes the request on the io scheduler and observes on the Android main thread, so
 * the presenter's BaseResponse callbacks can update views directly. No state is kept, and each
 * call starts a new subscription.
 */
package com.callerix.gbzz.fragment.register

import com.callerix.gbzz.bean.LoginResult
import com.callerix.gbzz.bean.UserInfoResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.gbzz.network.requestbean.RegisterReq
import com.callerix.gbzz.network.requestbean.SendSmsReq
import com.callerix.gbzz.network.requestbean.SMS_CODE_SCENE_REGISTER
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterModel : BaseModel() {

    fun sendSmsCode(userName: String, observer: BaseResponse<Boolean>) {
        // Tags the SMS request with the registration scene constant, so the code is requested for
        // sign-up and not for another scene.
        val req = SendSmsReq(userName, SMS_CODE_SCENE_REGISTER)
        RetrofitManager.getInstance().mNetworkService.sendSmsCode(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun register(req: RegisterReq, observer: BaseResponse<LoginResult>) {
        RetrofitManager.getInstance().mNetworkService.register(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun refreshUserInfo(observer: BaseResponse<UserInfoResult>) {
        RetrofitManager.getInstance().mNetworkService.refreshUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
