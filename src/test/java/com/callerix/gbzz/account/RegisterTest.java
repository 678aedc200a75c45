/*
 * Drives the register screen from the login screen and checks what the user sees and what the
 * server stores. The success path fills every field, requests an SMS code, registers, waits for
 * the screen to close and then reads the logged-in member and logs in again with the new password.
 * The refusal path presses register after each field in turn, so every toast shows which check
 * fails first, and then asks for an SMS code for a mobile the seed data already holds.
 */
package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.fragment.register.RegisterFragment;
import com.callerix.gbzz.kit.AppUtils;

import org.junit.Test;

public class RegisterTest extends AccountTestBase {
    /**
     * A mobile that is not the seed member's, so the server accepts it for sign-up and for sending
     * a code.
     */
    private static final String NEW_MOBILE = "13700137000";

    /**
     * Reaches registration as a user does, through the login screen's register link, and returns
     * the fragment hosted in the activity that link starts.
     */
    private static RegisterFragment openRegister() {
        LoginFragment login = openInHost(LoginFragment.class, null);
        click(login, R.id.register);
        return openHosted(RegisterFragment.class);
    }

    @Test
    public void registerFromLoginSignsUpLogsInAndGoesHome() throws Exception {
        RegisterFragment register = openRegister();
        type(register, R.id.etMobile, NEW_MOBILE);
        assertEquals(str(R.string.sms_code_send_success), toastOf(() -> click(register, R.id.tvSendSms)));
        type(register, R.id.etNickName, "小周");
        type(register, R.id.etPassword, "abc123");
        type(register, R.id.etConfirmPassword, "abc123");
        // The SMS code is fetched for the same mobile the send button was pressed for, so the
        // server can match the code to that number.
        type(register, R.id.etSmsCode, smsCode(NEW_MOBILE, 5));
        click(register, R.id.btnRegister);

        // Registration finishes its host asynchronously; only once that has happened is the
        // HomeActivity the app started brought up, and then the stored member is read.
        waitUntil(() -> register.requireActivity().isFinishing());
        startNext(HomeActivity.class);
        assertEquals("小周", AppUtils.getMember().nickname);
        assertEquals(NEW_MOBILE, AppUtils.getMember().mobile);
        // A fresh login with the new mobile and password must yield code 0, the success code the
        // server's JSON carries, which proves the password was stored as typed.
        assertEquals(0, loginCode(NEW_MOBILE, "abc123"));
    }

    @Test
    public void registerChecksEachFieldInOrderAndShowsTheServersRefusal() {
        RegisterFragment register = openRegister();
        // Each click adds one more valid field, so the toasts show the order of the checks:
        // mobile, nickname, password, matching confirmation, then SMS code.
        assertEquals(str(R.string.please_input_mobile_number), toastOf(() -> click(register, R.id.btnRegister)));
        type(register, R.id.etMobile, MOBILE);
        assertEquals(str(R.string.please_input_nick_name), toastOf(() -> click(register, R.id.btnRegister)));
        type(register, R.id.etNickName, "小周");
        assertEquals(str(R.string.please_input_password), toastOf(() -> click(register, R.id.btnRegister)));
        type(register, R.id.etPassword, "abc123");
        type(register, R.id.etConfirmPassword, "abc124");
        assertEquals(str(R.string.two_password_different), toastOf(() -> click(register, R.id.btnRegister)));
        type(register, R.id.etConfirmPassword, "abc123");
        assertEquals(str(R.string.please_input_sms_code), toastOf(() -> click(register, R.id.btnRegister)));

        // the seed member's mobile is taken
        assertEquals("该手机号已注册", toastOf(() -> click(register, R.id.tvSendSms)));
        // After the server refuses the code request, the send button must stay enabled so the user
        // can try again.
        assertTrue(register.requireView().findViewById(R.id.tvSendSms).isEnabled());
        assertFalse(AppUtils.isLogin());
    }
}
