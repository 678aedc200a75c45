package com.callerix.gbzz.fragment.login;

import com.callerix.ui.mvp.base.BaseView;

/**
 * View contract of the login screen.
 */
public interface LoginView extends BaseView {

    /**
     * 跳转到首页
     */
    void goHome();

    /**
     * 验证码发送成功
     */
    void sendSmsCodeSuccess();
}
