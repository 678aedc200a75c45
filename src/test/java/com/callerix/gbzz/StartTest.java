/*
 * Checks the app's launch path. The splash screen finishes and starts Home, whose bottom
 * navigation has four tabs and opens on the category fragment. A cart badge appears only once a
 * logged-in member's cart count has come back from the stub server.
 */
package com.callerix.gbzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.activity.splash.SplashActivity;
import com.callerix.gbzz.fragment.goods.CategoryFragment;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensHomeWithItsFourTabs() {
        // setup() drives the splash through its lifecycle, and by then it must already be
        // finishing; startNext then checks that the intent it recorded names Home and builds that
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        HomeActivity home = startNext(HomeActivity.class);

        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof CategoryFragment);
        // logged out: no cart badge
        assertNull(nav.getBadge(R.id.navigation_cart));
    }

    @Test
    public void loggedInMemberSeesTheServersCartCountOnTheCartTab() throws Exception {
        // The tokens are stored before the splash runs, so Home starts as a logged-in member, and
        // the expected count is read straight from the server so the assertion follows whatever
        // the seed cart holds.
        loginSeedMember();
        int count = com.google.gson.JsonParser.parseString(call("GET", "app-api/trade/cart/get-count", ""))
                .getAsJsonObject().get("data").getAsInt();
        assertTrue(count > 0);

        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = startNext(HomeActivity.class);
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // The badge is added only after the app's cart-count call answers on an io thread, so the
        // main looper is run until the badge exists instead of reading it at once.
        waitUntil(() -> nav.getBadge(R.id.navigation_cart) != null);
        BadgeDrawable badge = nav.getBadge(R.id.navigation_cart);
        assertTrue(badge.isVisible());
        assertEquals(count, badge.getNumber());
    }
}
