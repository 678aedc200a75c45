/*
 * Covers the settings screen. The first test opens settings while logged out, checks that the rows
 * that need a login are hidden, and clicks each remaining row to check the screen, browser intent
 * or toast it produces. The second test logs the seed member in, reaches settings from the Me tab
 * and logs out. It then checks that the session data is cleared and that the Me fragment, which is
 * still alive, goes back to its login prompt.
 */
package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callerix.gbzz.Constants;
import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.me.MeFragment;
import com.callerix.gbzz.fragment.question.QuestionFragment;
import com.callerix.gbzz.fragment.setting.SettingFragment;
import com.callerix.gbzz.fragment.update_app.UpdateFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.ui.activity.ToolbarFragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingTest extends AccountTestBase {

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingFragment setting = openInHost(SettingFragment.class, null);
        assertEquals("设置", setting.getToolbar().getTitle().toString());
        // logged out: no password change, no log out
        assertFalse(visible(setting, R.id.update_password));
        assertFalse(visible(setting, R.id.exit_btn));

        click(setting, R.id.problem);
        // The question screen must be hosted in a ToolbarFragmentActivity.
        nextHosted(ToolbarFragmentActivity.class, QuestionFragment.class);
        click(setting, R.id.feedback);
        // Feedback leaves the app: the started intent is a plain ACTION_VIEW on the feedback URL.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Constants.URL_FEED_BACK, browser.getDataString());
        click(setting, R.id.about);
        nextHosted(ToolbarFragmentActivity.class, UpdateFragment.class);
        assertEquals("缓存已清除", toastOf(() -> click(setting, R.id.clear_cache)));
    }

    @Test
    public void logOutFromSettingsShowsTheLoginEntryOnMe() throws Exception {
        loginSeedMember();
        MeFragment me = openMe();
        // While logged in, the Me entry shows the member's mobile instead of the login prompt.
        assertEquals(MOBILE, text(me, R.id.go_login));
        click(me, R.id.setting);
        SettingFragment setting = openHosted(SettingFragment.class);
        assertTrue(visible(setting, R.id.exit_btn));

        // Logging out finishes the settings host, drops the member and clears the refresh token to
        // an empty string.
        click(setting, R.id.exit_btn);
        assertTrue(setting.requireActivity().isFinishing());
        assertFalse(AppUtils.isLogin());
        assertNull(AppUtils.getMember());
        assertEquals("", AppUtils.getCurrentRefreshToken());
        // The Me fragment was opened before settings and is checked after the logout, so it has to
        // update itself without being reopened.
        assertEquals(str(R.string.go_login), text(me, R.id.go_login));
    }
}
