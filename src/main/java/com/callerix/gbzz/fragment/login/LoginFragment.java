/*
 * Runs the login screen: it collects a mobile number plus either a password or an SMS code, asks
 * for privacy consent, and hands each request to a LoginPresenter built with a LoginModel. The
 * isPasswordLogin flag picks the mode, and changeLoginMethod reshapes the second input whenever
 * the mode toggle flips it. When a code is sent, a 60-second countdown disables and relabels the
 * send button until it finishes or is cancelled on detach. The screen closes on a LoginEvent or
 * after goHome opens the home activity.
 */
package com.callerix.gbzz.fragment.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.fragment.register.RegisterFragment;
import com.callerix.gbzz.fragment.updatepassword.UpdatePasswordFragment;
import com.callerix.gbzz.kit.CountDownTimerUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.dialog.CommonDialog;
import com.callerix.ui.fragment.BaseFragment;
import com.callerix.ui.row.RowInputEdit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 *
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.mobile)
    RowInputEdit mMobile;
    @BindView(R.id.captcha)
    RowInputEdit mCaptcha;
    @BindView(R.id.tvSendSms)
    AppCompatTextView tvSendSms;
    @BindView(R.id.tvLoginMethod)
    AppCompatTextView tvLoginMethod;
    @BindView(R.id.rbPrivacy)
    RadioButton rbPrivacy;

    /**
     * Created in initView and cancelled in onDetach; the null check there covers a detach that
     * happens before initView ran.
     */
    private CountDownTimerUtils countDownTimeUtils;
    /**
     * True means the second field holds a password, false means it holds an SMS code; the toggle
     * click flips it before changeLoginMethod reads it.
     */
    private boolean isPasswordLogin = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        countDownTimeUtils = new CountDownTimerUtils();
        // The listener updates tvSendSms, so it has to be attached before sendSmsCodeSuccess calls
        // start.
        countDownTimeUtils.setCountListener(new TickListener());
    }

    @Override
    public void initData() {
        getToolbar().setTitle("登录");
        setSupportEventBus();
    }

    /**
     * 登录成功后事件
     * @param e 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.LoginEvent e) {
        // Any LoginEvent closes this screen, and MAIN thread mode makes finish run on the UI
        // thread.
        finish();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginModel(), this);
    }

    private void changeLoginMethod() {
        // Clearing on each switch stops a typed password from carrying into the code field, and
        // the reverse.
        mCaptcha.setText("");
        if (isPasswordLogin) {
            tvLoginMethod.setText(R.string.captcha_login);
            // The password variation needs the text class OR-ed in to be a complete input type;
            // together they mask what is typed.
            mCaptcha.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            tvSendSms.setVisibility(View.GONE);
            mCaptcha.setHint(getString(R.string.password));
        } else {
            tvLoginMethod.setText(R.string.username_password_login);
            // Code mode uses a numeric keypad and is the only mode where the send button is
            // visible.
            mCaptcha.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvSendSms.setVisibility(View.VISIBLE);
            mCaptcha.setHint(getString(R.string.captcha));
        }
    }


    @Override
    public void goHome() {
        goIntent(HomeActivity.class);
        finish();
    }

    @Override
    public void sendSmsCodeSuccess() {
        // With start(60), TickListener.onStart shows "60s" and disables the button until onFinish
        // or onCancel.
        countDownTimeUtils.start(60);
        ToastHelper.showToast("验证码发送成功");
    }


    @Override
    public void showLoading() {
        startLoading("请求中...");
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void showError(String msg) {
        // An empty message produces no toast at all.
        if (!msg.isEmpty()) {
            ToastHelper.showToast(msg);
        }
    }


    @Override
    public int getViewId() {
        return R.layout.fragment_login;
    }

    class TickListener implements CountDownTimerUtils.CountListener {

        @Override
        public void onStart(int totalSecond) {
            // For start(60) this shows "60s"; onTick then rewrites the label with each remaining
            // second.
            tvSendSms.setText(totalSecond + "s");
            tvSendSms.setEnabled(false);
        }

        @Override
        public void onTick(int remainSecond) {
            tvSendSms.setText(remainSecond + "s");
        }

        @Override
        public void onFinish() {
            // Any exception thrown while resetting the button is swallowed, here and in onCancel.
            try {
                tvSendSms.setText("发送");
                tvSendSms.setEnabled(true);
            } catch (Exception ignore) {}
        }

        @Override
        public void onCancel() {
            try {
                tvSendSms.setText("发送");
                tvSendSms.setEnabled(true);
            } catch (Exception ignore) {}
        }
    }

    @SuppressWarnings("NonConstantResourceId")
    @OnClick({R.id.login, R.id.register, R.id.tvSendSms, R.id.tvForgetPwd, R.id.tvLoginMethod, R.id.tvPrivacyPolicy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Without consent the click only opens a dialog and returns; confirming it ticks
                // the box and then runs the same handleLogin.
                if (!rbPrivacy.isChecked()) {
                    CommonDialog dialog = new CommonDialog(requireContext());
                    dialog.setTitle("提示");
                    dialog.setContent("请先阅读并同意隐私政策，点击确认即表示同意");
                    dialog.setOnClickSureListener(v1 -> {
                        rbPrivacy.setChecked(true);
                        handleLogin();
                    });
                    dialog.show();
                    return;
                }
                handleLogin();
                break;
            case R.id.tvLoginMethod:
                // The flag must flip first because changeLoginMethod configures the field from its
                // new value.
                isPasswordLogin = !isPasswordLogin;
                changeLoginMethod();
                break;
            case R.id.register:
                ToolbarFragmentActivity.createFragment(requireContext(), RegisterFragment.class);
                break;
            case R.id.tvSendSms:
                // Only emptiness is checked here; the number's format is not validated before the
                // presenter call.
                if (!mMobile.getText().isEmpty()) {
                    getPresenter().sendSmsCode(mMobile.getText());
                } else {
                    ToastHelper.showToast(R.string.please_input_mobile_number);
                }
                break;
            case R.id.tvForgetPwd:
                Bundle bundle = new Bundle();
                // The flag travels to UpdatePasswordFragment under "INTENT_KEY1"; what it means is
                // up to that fragment.
                bundle.putBoolean("INTENT_KEY1", true);
                ToolbarFragmentActivity.createFragment(requireContext(), UpdatePasswordFragment.class, bundle);
                break;
            case R.id.tvPrivacyPolicy:
                openUrl("http://policy.example/private.html");
                break;
        }
    }

    /**
     * Checks the mobile first, then the second field with a mode-specific message, and stops at
     * the first empty value. Otherwise isPasswordLogin selects loginByPassword or loginBySms.
     */
    private void handleLogin() {
        String userName = mMobile.getText();
        if (userName.isEmpty()) {
            ToastHelper.showToast(R.string.please_input_mobile_number);
            return;
        }
        String captcha = mCaptcha.getText();
        if (isPasswordLogin) {
            if (captcha.isEmpty()) {
                ToastHelper.showToast(R.string.please_input_password);
                return;
            }
            getPresenter().loginByPassword(userName, captcha);
        } else {
            if (captcha.isEmpty()) {
                ToastHelper.showToast(R.string.please_input_sms_code);
                return;
            }
            getPresenter().loginBySms(mMobile.getText(), mCaptcha.getText());
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (countDownTimeUtils != null) {
            countDownTimeUtils.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
