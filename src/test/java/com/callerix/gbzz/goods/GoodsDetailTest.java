/*
 * Covers the goods detail screen for logged-in and logged-out users. Expected values such as the
 * cart count and the default area are read from the server first, and the screen's fields, WebView
 * content, banner and badge are then compared with them. Each button is clicked and the intent it
 * starts is checked: its host activity, fragment and arguments. Logged out, the address, cart and
 * add-to-cart buttons must lead to login, while buy goes straight to the spec screen.
 */
package com.callerix.gbzz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.select_spec.SelectSpecActivity;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.GoodsDetail;
import com.callerix.gbzz.fragment.address.AddressFragment;
import com.callerix.gbzz.fragment.cart.CartFragment;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.kit.FastjsonUtils;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import q.rorbin.badgeview.Badge;

public class GoodsDetailTest extends GoodsTestBase {

    /** The QBadgeView laid over the go-cart button. */
    static Badge badge(Activity detail) {
        // Finds the badge as the second child of the go-cart button's parent, so it depends on
        // that layout.
        return (Badge) ((ViewGroup) detail.findViewById(R.id.go_cart).getParent()).getChildAt(1);
    }

    @Test
    public void detailShowsTheGoodsAndItsButtonsOpenTheirScreens() throws Exception {
        loginSeedMember();
        // Read before opening the detail, so the badge and address shown later can be compared
        // with the server's values.
        int count = serverCartCount();
        String area = data("GET", "app-api/member/address/get-default").getAsJsonObject().get("areaName").getAsString();
        Activity detail = openDetail(101);

        assertEquals("智能送餐机器人 T1", text(detail, R.id.goodsDetailName));
        assertEquals("¥19999.00", text(detail, R.id.goodsDetailPrice));
        // The goods description is loaded into the WebView as data with a base URL; the last such
        // load must contain the goods name heading.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.goodsDetailWebView)).getLastLoadDataWithBaseURL().data
                .contains("<h3>智能送餐机器人 T1</h3>"));
        assertEquals("标准版白色", text(detail, R.id.select_value));
        assertEquals(2, ((Banner) detail.findViewById(R.id.bannerSlide)).getRealCount());
        // Address and badge load separately from the goods, so both are awaited together.
        waitUntil(() -> area.equals(text(detail, R.id.address_value)) && badge(detail).getBadgeNumber() == count);

        // Buy, the spec row and add-to-cart all open SelectSpecActivity with the goods as JSON
        // under INTENT_KEY1.
        for (int button : new int[]{R.id.buy, R.id.select_value, R.id.add_cart}) {
            click(detail, button);
            Intent spec = next();
            assertEquals(SelectSpecActivity.class.getName(), spec.getComponent().getClassName());
            assertEquals(101, FastjsonUtils.toObject(spec.getStringExtra("INTENT_KEY1"), GoodsDetail.class).getId());
        }
        click(detail, R.id.go_cart);
        // The cart opened from here gets true under INTENT_KEY1, the standalone form checked in
        // the cart tests.
        assertTrue(hostArgs(next(), BaseFragmentActivity.class, CartFragment.class).getBoolean("INTENT_KEY1"));
        click(detail, R.id.address_value);
        // The address picker receives the current default address as JSON.
        String selected = hostArgs(next(), ToolbarFragmentActivity.class, AddressFragment.class).getString("INTENT_KEY1");
        assertEquals(area, FastjsonUtils.toObject(selected, AddressItem.class).getAreaName());
    }

    @Test
    public void loggedOutTheLoginGatedButtonsOpenLogin() {
        Activity detail = openDetail(102);
        // Logged out, no address is loaded and the badge shows 0.
        assertEquals("请选择收货地址", text(detail, R.id.address_value));
        assertEquals(0, badge(detail).getBadgeNumber());
        // hostArgs asserts that each of these buttons started LoginFragment in a
        // ToolbarFragmentActivity.
        for (int button : new int[]{R.id.go_cart, R.id.add_cart, R.id.address_value}) {
            click(detail, button);
            hostArgs(next(), ToolbarFragmentActivity.class, LoginFragment.class);
        }
        // buy needs no login here; the spec screen asks for it
        click(detail, R.id.buy);
        assertEquals(SelectSpecActivity.class.getName(), next().getComponent().getClassName());
    }
}
