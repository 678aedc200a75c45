/*
 * Tests the password screen in its two modes, reset from login and update from settings, against
 * the stub server. INTENT_KEY1 true selects reset, which asks for the mobile; false selects
 * update, which sends the code to the stored member's mobile. Success is judged by the host
 * finishing and by the server's login answer code for the old and new passwords, where 0 means
 * accepted.
 */
package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.fragment.setting.SettingFragment;
import com.callerix.gbzz.fragment.updatepassword.UpdatePasswordFragment;
import com.callerix.gbzz.kit.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordTest extends AccountTestBase {

    /**
     * The toolbar title tells the two modes apart.
     */
    private static String title(UpdatePasswordFragment f) {
        return f.getToolbar().getTitle().toString();
    }

    @Test
    public void forgottenPasswordIsResetFromLogin() throws Exception {
        // The forgot-password link opens the screen in reset mode: reset title, a visible mobile
        // field and the reset label on the submit button.
        click(openInHost(LoginFragment.class, null), R.id.tvForgetPwd);
        UpdatePasswordFragment reset = openHosted(UpdatePasswordFragment.class);
        assertEquals(str(R.string.reset_password), title(reset));
        assertTrue(visible(reset, R.id.etMobile));
        assertEquals(str(R.string.reset), text(reset, R.id.btnRegister));

        type(reset, R.id.etMobile, MOBILE);
        assertEquals(str(R.string.sms_code_send_success), toastOf(() -> click(reset, R.id.tvSendSms)));
        type(reset, R.id.etPassword, "654321");
        type(reset, R.id.etConfirmPassword, "654321");
        // The code comes from the stub server's record for scene 4, the reset scene.
        type(reset, R.id.etSmsCode, smsCode(MOBILE, 4));
        click(reset, R.id.btnRegister);

        waitUntil(() -> reset.requireActivity().isFinishing());
        // The new password now logs in with code 0 and the old one is refused, which shows the
        // reset reached the server.
        assertEquals(0, loginCode(MOBILE, "654321"));
        assertTrue(loginCode(MOBILE, PASSWORD) != 0);
    }

    @Test
    public void passwordUpdateFromSettingsLogsOut() throws Exception {
        loginSeedMember();
        // The cart tab is opened first and its two seed rows loaded, so the later logout can be
        // seen reaching a screen that is already showing.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cart = home.getSupportFragmentManager().findFragmentByTag("home_tab_2").requireView()
                .findViewById(R.id.recycler_view);
        waitUntil(() -> cart.getAdapter().getItemCount() == 2);
        click(openInHost(SettingFragment.class, null), R.id.update_password);
        UpdatePasswordFragment update = openHosted(UpdatePasswordFragment.class);
        assertEquals(str(R.string.update_password), title(update));
        // Update mode hides the mobile field and labels the submit button change.
        assertFalse(visible(update, R.id.etMobile));
        assertEquals(str(R.string.change), text(update, R.id.btnRegister));

        // the code goes to the stored member's mobile
        assertEquals(str(R.string.sms_code_send_success), toastOf(() -> click(update, R.id.tvSendSms)));
        type(update, R.id.etPassword, "abc789");
        type(update, R.id.etConfirmPassword, "abc789");
        type(update, R.id.etSmsCode, smsCode(MOBILE, 3));
        click(update, R.id.btnRegister);

        // Success logs the member out: the stored member is cleared, the new password works at the
        // server, and the open cart tab empties.
        waitUntil(() -> update.requireActivity().isFinishing());
        assertFalse(AppUtils.isLogin());
        assertEquals(null, AppUtils.getMember());
        assertEquals(0, loginCode(MOBILE, "abc789"));
        // the cart tab shows the logged-out cart
        waitUntil(() -> cart.getAdapter().getItemCount() == 0);
    }

    @Test
    public void passwordChecksAndTheCodeNeedsAMobile() throws Exception {
        // Checks on submit run in order, mobile, password, matching confirmation, SMS code, and
        // stop at the first that fails. A wrong code is refused by the server, and the seed
        // password still logs in.
        Bundle reset = new Bundle();
        reset.putBoolean("INTENT_KEY1", true);
        UpdatePasswordFragment f = openInHost(UpdatePasswordFragment.class, reset);
        assertEquals(str(R.string.please_input_mobile_number), toastOf(() -> click(f, R.id.tvSendSms)));
        assertEquals(str(R.string.please_input_mobile_number), toastOf(() -> click(f, R.id.btnRegister)));
        type(f, R.id.etMobile, MOBILE);
        assertEquals(str(R.string.please_input_password), toastOf(() -> click(f, R.id.btnRegister)));
        type(f, R.id.etPassword, "654321");
        assertEquals(str(R.string.two_password_different), toastOf(() -> click(f, R.id.btnRegister)));
        type(f, R.id.etConfirmPassword, "654321");
        assertEquals(str(R.string.please_input_sms_code), toastOf(() -> click(f, R.id.btnRegister)));
        type(f, R.id.etSmsCode, "000000");
        assertEquals("验证码不正确", toastOf(() -> click(f, R.id.btnRegister)));
        assertEquals(0, loginCode(MOBILE, PASSWORD));

        // update mode: logged out, then logged in with no mobile stored yet
        Bundle update = new Bundle();
        update.putBoolean("INTENT_KEY1", false);
        UpdatePasswordFragment u = openInHost(UpdatePasswordFragment.class, update);
        // In update mode the send-code button needs a login and then a stored mobile; saving the
        // member without one gives the missing-mobile tip.
        assertEquals(str(R.string.not_login), toastOf(() -> click(u, R.id.tvSendSms)));
        Member member = loginSeedMember();
        member.mobile = null;
        AppUtils.saveMember(member);
        assertEquals(str(R.string.miss_mobile_tip), toastOf(() -> click(u, R.id.tvSendSms)));
    }
}
