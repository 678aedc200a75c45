/*
 * Runs the SMS code request and the two login requests for LoginView, showing the loading dialog
 * at the start of each. Password and SMS login share LoginResponse, which stores the tokens and
 * chains into refreshUserInfo; the dialog is hidden only when that chain ends, on success or
 * failure. Every failure goes to showError, either with the server's message or with a fixed text
 * when the reply has no data.
 */
package com.callerix.gbzz.fragment.login;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.LoginResult;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.bean.UserInfoResult;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.ui.mvp.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives login: save the tokens, fetch the profile, then post Event.LoginEvent. LoginFragment
 * closes itself on that event.
 */
public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

    LoginPresenter(LoginModel mModel, LoginView mView) {
        super(mModel, mView);
    }

    /**
     * 发送登录验证码
     *
     * @param mobile 手机号
     */
    void sendSmsCode(String mobile) {
        getView().showLoading();
        getModel().sendSmsCode(mobile, new BaseResponse<Boolean>() {
            @Override
            public void onSuccess(BaseResult<Boolean> bean) {
                getView().hideLoading();
                // The Boolean in the reply is not read; any success counts as sent.
                getView().sendSmsCodeSuccess();
            }

            @Override
            public void onError(String errMsg) {
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }

    /**
     * 密码登录
     */
    void loginByPassword(String mobile, String password) {
        getView().showLoading();
        // A new LoginResponse for each call; it keeps no state of its own.
        getModel().loginByPassword(mobile, password, new LoginResponse());
    }

    /**
     * 验证码登录
     */
    void loginBySms(String mobile, String code) {
        getView().showLoading();
        getModel().loginBySms(mobile, code, new LoginResponse());
    }

    /**
     * Both login calls answer with the same LoginResult. The loading dialog stays up until the
     * profile request below has finished.
     */
    private class LoginResponse extends BaseResponse<LoginResult> {
        @Override
        public void onSuccess(BaseResult<LoginResult> bean) {
            // Without data no tokens are saved and refreshUserInfo is not reached.
            if (bean == null || bean.getData() == null) {
                getView().hideLoading();
                getView().showError("登录失败");
                return;
            }
            LoginResult result = bean.getData();
            // A new Member holds only the five login fields set here; the profile fields are added
            // later to the stored copy.
            Member member = new Member();
            member.accessToken = result.getAccessToken();
            member.refreshToken = result.getRefreshToken();
            member.expiresTime = result.getExpiresTime();
            member.openid = result.getOpenid();
            member.userId = result.getUserId();
            // Saved first, so the profile request below carries the new token.
            AppUtils.saveMember(member);
            // There is no hideLoading here; refreshUserInfo's callbacks close the dialog.
            refreshUserInfo();
        }

        @Override
        public void onError(String errMsg) {
            getView().hideLoading();
            getView().showError(errMsg);
        }
    }

    /**
     * 获取用户信息，并保存
     */
    private void refreshUserInfo() {
        getModel().refreshUserInfo(new BaseResponse<UserInfoResult>() {
            @Override
            public void onSuccess(BaseResult<UserInfoResult> bean) {
                // Hidden first, so each branch below leaves the dialog closed.
                getView().hideLoading();
                // Read back from the store that LoginResponse filled just before; if it is gone,
                // the login counts as failed.
                Member member = AppUtils.getMember();
                if (bean == null || bean.getData() == null || member == null) {
                    // On this path the tokens saved by LoginResponse stay stored, and no
                    // LoginEvent is posted.
                    getView().showError("获取用户信息失败");
                    return;
                }
                UserInfoResult userInfo = bean.getData();
                // The stored member keeps its tokens; only the profile fields are added.
                member.nickname = userInfo.getNickname();
                member.avatar = userInfo.getAvatar();
                member.mobile = userInfo.getMobile();
                member.sex = userInfo.getSex();
                member.birthday = userInfo.getBirthday();
                member.point = userInfo.getPoint();
                member.experience = userInfo.getExperience();
                member.level = userInfo.getLevel();
                member.brokerageEnabled = userInfo.getBrokerageEnabled();
                AppUtils.saveMember(member);
                // Posted only after the second save, so subscribers read a member with both tokens
                // and profile.
                EventBus.getDefault().post(new Event.LoginEvent());
            }

            @Override
            public void onError(String errMsg) {
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }
}
