package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.callerix.gbzz.AppTestBase;
import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.fragment.me.MeFragment;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.row.RowInputEdit;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** Helpers of the account tests: the Me tab, hosted fragments, typing, toasts and the server's SMS codes. */
abstract class AccountTestBase extends AppTestBase {

    /** Home with the 我的 tab tapped. */
    static MeFragment openMe() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MeFragment) home.getSupportFragmentManager().findFragmentByTag("home_tab_3");
    }

    /** The fragment of the ToolbarFragmentActivity the app started last. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F openHosted(Class<F> type) {
        F fragment = (F) ((FragmentActivity) startNext(ToolbarFragmentActivity.class))
                .getSupportFragmentManager().getFragments().get(0);
        assertEquals(type, fragment.getClass());
        return fragment;
    }

    /** Opens the fragment in its toolbar host from an activity, as the app's own screens do, and answers it. */
    static <F extends Fragment> F openInHost(Class<F> type, Bundle args) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ToolbarFragmentActivity.createFragment(from, type, args);
        return openHosted(type);
    }

    /** The fragment class and arguments of the host the app started last (the host is not built). */
    static Bundle nextHosted(Class<? extends Activity> host, Class<? extends Fragment> fragment) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(host.getName(), intent.getComponent().getClassName());
        assertEquals(fragment.getName(), intent.getStringExtra("com.callerix.ui.FRAGMENT"));
        return intent.getBundleExtra("com.callerix.ui.ARGUMENTS");
    }

    static void type(Fragment f, int id, String text) {
        ((RowInputEdit) f.requireView().findViewById(id)).setText(text);
    }

    static void click(Fragment f, int id) {
        assertTrue(f.requireView().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    static boolean visible(Fragment f, int id) {
        return f.requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the toast shown while the action runs (or while its calls answer). */
    static String toastOf(Runnable action) {
        List<?> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        int before = shown.size();
        action.run();
        waitUntil(() -> shown.size() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the pull-to-refresh header run its animation, which starts the refresh listener. */
    static void pullToRefresh(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        assertTrue(layout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The last code the server sent to the mobile for the scene (1 login, 3 update, 4 reset, 5 register). */
    static String smsCode(String mobile, int scene) throws IOException {
        JsonElement data = JsonParser.parseString(call("GET", "__stub/sms-code?mobile=" + mobile + "&scene=" + scene, ""))
                .getAsJsonObject().get("data");
        return data.getAsString();
    }

    /** The server's answer code for a password login. */
    static int loginCode(String mobile, String password) throws IOException {
        return JsonParser.parseString(call("POST", "app-api/member/auth/login",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")).getAsJsonObject().get("code").getAsInt();
    }
}
