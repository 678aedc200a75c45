/*
 * Checks how the app's network layer reacts to an expired token, an HTTP error page and a refresh
 * that fails. Each test logs the seed member in, changes the server's state through its __stub
 * endpoints and triggers a member fetch by pulling the Me tab's refresh layout. The tests then
 * wait for the UI or AppUtils to reach the expected state. They show that an expired access token
 * is swapped and the call repeated, that a 502 shows a network toast but keeps the login, and that
 * a refused refresh logs out without an extra toast.
 */
package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.fragment.me.MeFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class TokenRefreshTest extends AccountTestBase {

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        Member member = loginSeedMember();
        // Marks the member's current tokens as expired at the server, so the next authenticated
        // call fails until the token is refreshed.
        call("POST", "__stub/expire-tokens", "");
        MeFragment me = openMe();
        pullToRefresh(me.requireView().findViewById(R.id.smartRefresh));
        // The member's name appears only if the repeated call after the refresh succeeded.
        waitUntil(() -> "张明".equals(text(me, R.id.go_login)));
        // the home badge's call went through the refresh as well
        BottomNavigationView nav = me.requireActivity().findViewById(R.id.nav_view);
        waitUntil(() -> nav.getBadge(R.id.navigation_cart) != null);

        assertTrue(AppUtils.isLogin());
        // The refresh gives a new access token but keeps the refresh token the member logged in
        // with.
        assertNotEquals(member.accessToken, AppUtils.getToken());
        assertEquals(member.refreshToken, AppUtils.getCurrentRefreshToken());
        // The server accepts the swapped access token, since a direct member fetch answers with
        // code 0.
        assertEquals(0, JsonParser.parseString(call("GET", "app-api/member/user/get", ""))
                .getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void aGatewayErrorPageKeepsTheMemberLoggedIn() throws Exception {
        loginSeedMember();
        MeFragment me = openMe();
        // Only the member fetch answers 502; an error page like this must not be treated as an
        // auth failure, so the member stays logged in.
        call("POST", "__stub/fail?path=app-api/member/user/get&status=502", "");
        pullToRefresh(me.requireView().findViewById(R.id.smartRefresh));
        waitUntil(() -> "网络请求异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(AppUtils.isLogin());
    }

    @Test
    public void failedRefreshLogsOut() throws Exception {
        // Me is opened before logging in, so the fragment must react to the login and the later
        // forced logout while it is on screen.
        MeFragment me = openMe();
        loginSeedMember();
        call("POST", "__stub/reset", "");   // the server forgets every token
        // Toasts shown so far, taken before the pull so that any toast the failed refresh causes
        // can be counted.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        pullToRefresh(me.requireView().findViewById(R.id.smartRefresh));
        waitUntil(() -> !AppUtils.isLogin());
        assertEquals(null, AppUtils.getMember());
        // the caller sees the 401 (no message), not a read error
        SmartRefreshLayout layout = me.requireView().findViewById(R.id.smartRefresh);
        // Advances the main looper 100 ms per check so the refresh layout's finishing animation
        // can end.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !layout.isRefreshing();
        });
        // No new toast may appear, because the caller receives the 401 without a message. The
        // latest toast text is passed as the failure message to show what was shown.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), toasts,
                shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }
}
