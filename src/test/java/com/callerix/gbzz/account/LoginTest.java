/*
 * Drives the login screen through its two modes, password and SMS code, against the stub server.
 * Each test opens LoginFragment in its toolbar host, types into the rows and taps buttons. It then
 * checks the consent dialog, the toasts or the stored member. Success shows as the host activity
 * finishing with AppUtils holding the member the server returned.
 */
package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.RadioButton;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.fragment.me.MeFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AccountTestBase {

    @Test
    public void passwordLoginFromMeAsksForConsentAndShowsTheMember() {
        MeFragment me = openMe();
        assertEquals(str(R.string.go_login), text(me, R.id.go_login));
        // Logged out, the go_login entry starts the toolbar host with LoginFragment, which
        // openHosted builds and checks by class.
        click(me, R.id.go_login);
        LoginFragment login = openHosted(LoginFragment.class);
        assertEquals("登录", ((ToolbarFragmentActivity) login.requireActivity()).getToolbar().getTitle().toString());

        type(login, R.id.mobile, MOBILE);
        type(login, R.id.captcha, PASSWORD);
        click(login, R.id.login);
        // not yet agreed: the consent dialog comes first, and only its 确定 logs in
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertFalse(AppUtils.isLogin());
        // Tapping the dialog's confirm button both ticks the privacy radio button and goes on with
        // the login, so no second tap on login is needed.
        dialog.findViewById(com.callerix.ui.R.id.ui_dialog_sure).performClick();
        assertTrue(((RadioButton) login.requireView().findViewById(R.id.rbPrivacy)).isChecked());

        // The login call answers on an io thread, and the host finishing marks success. The member
        // then holds the server's profile for the seed mobile, and the Me tab that opened login
        // shows the nickname in place of the login prompt.
        waitUntil(() -> login.requireActivity().isFinishing());
        Member member = AppUtils.getMember();
        assertEquals("张明", member.nickname);
        assertEquals(MOBILE, member.mobile);
        assertEquals(Long.valueOf(1), member.userId);
        assertEquals("张明", text(me, R.id.go_login));
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() throws Exception {
        LoginFragment login = openInHost(LoginFragment.class, null);
        assertFalse(visible(login, R.id.tvSendSms));
        // The tvLoginMethod toggle switches to SMS mode: the send-code button appears, the
        // toggle's text offers the password login back, and the code row takes digits only.
        click(login, R.id.tvLoginMethod);
        assertTrue(visible(login, R.id.tvSendSms));
        assertEquals(str(R.string.username_password_login), text(login, R.id.tvLoginMethod));
        EditText code = login.requireView().findViewById(R.id.captcha).findViewById(com.callerix.ui.R.id.ui_row_edit);
        assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType());

        type(login, R.id.mobile, MOBILE);
        // Sending the code disables the button right away; the code typed next is the one the stub
        // server kept for scene 1, the login scene.
        assertEquals("验证码发送成功", toastOf(() -> click(login, R.id.tvSendSms)));
        assertFalse(login.requireView().findViewById(R.id.tvSendSms).isEnabled());
        type(login, R.id.captcha, smsCode(MOBILE, 1));
        ((RadioButton) login.requireView().findViewById(R.id.rbPrivacy)).setChecked(true);
        click(login, R.id.login);

        waitUntil(() -> login.requireActivity().isFinishing());
        assertEquals("张明", AppUtils.getMember().nickname);
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsTheServersRefusal() {
        LoginFragment login = openInHost(LoginFragment.class, null);
        ((RadioButton) login.requireView().findViewById(R.id.rbPrivacy)).setChecked(true);

        // Checks run in order and stop at the first empty field: mobile, then password in password
        // mode, then SMS code after the toggle; the send-code button checks the mobile on its own.
        assertEquals(str(R.string.please_input_mobile_number), toastOf(() -> click(login, R.id.login)));
        type(login, R.id.mobile, MOBILE);
        assertEquals(str(R.string.please_input_password), toastOf(() -> click(login, R.id.login)));
        click(login, R.id.tvLoginMethod);
        assertEquals(str(R.string.please_input_sms_code), toastOf(() -> click(login, R.id.login)));
        type(login, R.id.mobile, "");
        assertEquals(str(R.string.please_input_mobile_number), toastOf(() -> click(login, R.id.tvSendSms)));

        // Toggling back returns to password mode, where a wrong password reaches the server and
        // its refusal text is shown as the toast, with nothing stored and the screen left open.
        click(login, R.id.tvLoginMethod);
        type(login, R.id.mobile, MOBILE);
        type(login, R.id.captcha, "wrong-password");
        assertEquals("账号或密码不正确", toastOf(() -> click(login, R.id.login)));
        assertFalse(AppUtils.isLogin());
        assertFalse(login.requireActivity().isFinishing());
    }
}
