/*
 * Exercises the cart screen against the seed cart described above, both as the Home tab and as a
 * standalone screen opened from goods detail. Each test reads the shown total, the select icons
 * and the Home cart badge, and compares them with the server's cart through serverLine and
 * serverCartCount. Changes are made by clicking rows, by forcing a server failure, or by posting
 * Event objects on the default EventBus as other screens would. The home field is set by
 * openCartTab or directly and is read by homeBadge, so a test must open Home before calling
 * homeBadge.
 */
package com.callerix.gbzz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.bean.CartListItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.fragment.cart.CartFragment;
import com.callerix.gbzz.fragment.submit_order.SubmitOrderFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Seed cart of member 1: line 1 = SKU 1002 ×1 (¥19999.00), line 2 = SKU 1031 ×2 (¥199.00), line 3 = SKU 1042 (out of stock) ×1. */
public class CartTest extends GoodsTestBase {
    private HomeActivity home;

    private RecyclerView openCartTab() {
        home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class), HomeActivity.class);
        click(home, R.id.navigation_cart);
        RecyclerView list = fragment(home, CartFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, which lets a test tell
     * check_pressed from check_normal.
     */
    private static int checkIcon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A missing badge counts as 0, so a logged-out or empty cart can be compared with a number.
     */
    private int homeBadge() {
        BadgeDrawable badge = ((BottomNavigationView) home.findViewById(R.id.nav_view)).getBadge(R.id.navigation_cart);
        return badge == null ? 0 : badge.getNumber();
    }

    @Test
    public void cartTabListsTheLinesInStockWithTheTotalOfTheSelected() throws Exception {
        loginSeedMember();
        RecyclerView list = openCartTab();
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("智能送餐机器人 T1", "标准版 黑色", "¥19999.00", "清洁滚刷套装", "标准刷", "¥199.00")));
        assertEquals("合计：¥20397.00", text(home, R.id.total));
        assertEquals(R.mipmap.check_pressed, checkIcon(home, R.id.select));
    }

    @Test
    public void changingACountAndDeletingALineChangeTheServersCartTheTotalAndTheBadge() throws Exception {
        loginSeedMember();
        RecyclerView list = openCartTab();
        // The badge counts units in all three lines, including the out-of-stock one: 1 + 2 + 1 =
        // 4.
        waitUntil(() -> homeBadge() == 4);

        click(row(list, 1).findViewById(R.id.ivPlus));
        waitUntil(() -> homeBadge() == 5);
        assertEquals(3, serverLine(2));
        assertEquals("合计：¥20596.00", text(home, R.id.total));

        click(row(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_dialog_sure));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, serverLine(1));
        assertEquals("合计：¥597.00", text(home, R.id.total));
        waitUntil(() -> homeBadge() == 4);
    }

    @Test
    public void aCountOrDeleteAnsweredWithoutDataAsksToTryAgain() throws Exception {
        loginSeedMember();
        RecyclerView list = openCartTab();
        // After failNext on the count update, pressing plus must show the retry toast rather than
        // change anything.
        failNext("app-api/trade/cart/update-count", 0);
        click(row(list, 1).findViewById(R.id.ivPlus));
        waitUntil(() -> "更新商品数量失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        failNext("app-api/trade/cart/delete", 0);
        click(row(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_dialog_sure));
        waitUntil(() -> "删除失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverLine(1));
    }

    @Test
    public void selectionDecidesTheTotalAndWhatGoesToCheckout() throws Exception {
        loginSeedMember();
        RecyclerView list = openCartTab();
        click(row(list, 0).findViewById(R.id.select));
        assertEquals("合计：¥398.00", text(home, R.id.total));
        assertEquals(R.mipmap.check_normal, checkIcon(home, R.id.select));
        click(home, R.id.submit_order);
        List<CartListItem> lines = FastjsonUtils.toList(
                hostArgs(next(), ToolbarFragmentActivity.class, SubmitOrderFragment.class).getString("INTENT_KEY1"), CartListItem.class);
        assertEquals(1, lines.size());
        assertEquals(2, lines.get(0).getId());
        assertEquals(2, lines.get(0).getCount());

        // The first click selects every line and the second clears all of them, so the total goes
        // to 0.00 and checkout is refused with a toast and no started screen.
        click(home, R.id.select_all);
        assertEquals("合计：¥20397.00", text(home, R.id.total));
        click(home, R.id.select_all);
        assertEquals("合计：¥0.00", text(home, R.id.total));
        click(home, R.id.submit_order);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void standaloneFromGoodsDetailWithBackArrowAndAnEmptyCart() throws Exception {
        loginSeedMember();
        // Empties the seed cart at the server before the screen loads.
        call("DELETE", "app-api/trade/cart/delete?ids=1,2,3", "");
        Activity detail = openDetail(101);
        click(detail, R.id.go_cart);
        Activity cart = openNext(BaseFragmentActivity.class);
        fragment(cart, CartFragment.class);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        waitUntil(() -> "合计：¥0.00".equals(text(cart, R.id.total)));
        assertEquals(0, list.getAdapter().getItemCount());

        Toolbar toolbar = cart.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The toolbar's navigation icon is an ImageButton child; clicking it must finish the
        // standalone cart.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        assertTrue(cart.isFinishing());
    }

    @Test
    public void aSubmittedOrderRemovesItsCartLinesButADirectPurchaseRemovesNone() throws Exception {
        loginSeedMember();
        RecyclerView list = openCartTab();
        Event.SubmitOrderSuccess direct = new Event.SubmitOrderSuccess();
        // An id of -1 marks a direct purchase, which has no cart line, so nothing may be removed.
        direct.ids = "-1";
        EventBus.getDefault().post(direct);
        // Only idle here, not waitUntil, since the expected outcome is that nothing changes.
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, serverLine(1));

        Event.SubmitOrderSuccess fromCart = new Event.SubmitOrderSuccess();
        fromCart.ids = "1,2";
        EventBus.getDefault().post(fromCart);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, serverLine(1));
        assertEquals(0, serverLine(2));
        assertEquals(1, serverLine(3));
    }

    @Test
    public void homeCartBadgeFollowsLoginAndCartEvents() throws Exception {
        home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class), HomeActivity.class);
        // Logged out, so no badge.
        assertEquals(0, homeBadge());
        loginSeedMember();
        // The login event makes Home fetch the cart count: 4 seed units.
        EventBus.getDefault().post(new Event.LoginEvent());
        waitUntil(() -> homeBadge() == 4);

        // Adds 3 units of another SKU at the server; the cart event makes Home recount, giving 4 +
        // 3 = 7.
        call("POST", "app-api/trade/cart/add", "{\"skuId\":1051,\"count\":3}");
        EventBus.getDefault().post(new Event.CartEvent());
        waitUntil(() -> homeBadge() == 7);

        // No event is posted here, so the logout alone must clear the badge.
        AppUtils.exitLogin();
        waitUntil(() -> homeBadge() == 0);
    }
}
