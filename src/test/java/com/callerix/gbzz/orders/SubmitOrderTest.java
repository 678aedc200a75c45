/*
 * Opens the order confirmation screen with a one-item cart built the way the spec picker builds
 * it, then checks the settlement it shows and the order it creates. This class's own
 * openInToolbarHost overload logs in, serializes the item and an optional lease plan into the
 * bundle, and keeps the screen and its list. commit submits, then reads the created order back
 * from the server through the pay screen's arguments. Prices are in cents on the server and shown
 * in yuan, so 19900 is ¥199.00. The address tests change the seed addresses on the server, or fail
 * the default-address call, before opening the screen.
 */
package com.callerix.gbzz.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.CartGoodsSku;
import com.callerix.gbzz.bean.CartGoodsSpu;
import com.callerix.gbzz.bean.CartListItem;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.LeasePlanItem;
import com.callerix.gbzz.bean.OrderSettlementResult;
import com.callerix.gbzz.fragment.address.AddressFragment;
import com.callerix.gbzz.fragment.select_pay.SelectPayFragment;
import com.callerix.gbzz.fragment.submit_order.SubmitOrderFragment;
import com.callerix.kit.FastjsonUtils;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Issue 7 job 1 (and issue 6 job 5): the order confirmation screen as SelectSpecActivity opens it. */
public class SubmitOrderTest extends OrderScreens {
    private static final String PIC = "http://127.0.0.1/files/image.png";

    private ToolbarFragmentActivity screen;
    private RecyclerView list;

    /** The bundle SelectSpecActivity.goSubmitOrder builds; a lease plan adds INTENT_KEY3/4. */
    private void openInToolbarHost(int spuId, String name, int skuId, long price, int count, LeasePlanItem plan, int period)
            throws IOException {
        // Logging in here means every test starts from the seed member; the cart item gets id -1,
        // which the buy test later finds in the posted event.
        loginSeedMember();
        List<CartListItem> items = new ArrayList<>();
        items.add(new CartListItem(-1, count, false, new CartGoodsSpu(spuId, name, PIC),
                new CartGoodsSku(skuId, PIC, price, 20, Collections.emptyList())));
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(items));
        // Only a lease adds INTENT_KEY3 (the plan as JSON) and INTENT_KEY4 (the period); without a
        // plan the screen handles a plain purchase.
        if (plan != null) {
            bundle.putString("INTENT_KEY3", FastjsonUtils.toString(plan));
            bundle.putInt("INTENT_KEY4", period);
        }
        screen = openInToolbarHost(SubmitOrderFragment.class, bundle);
        assertTrue(fragmentOf(screen) instanceof SubmitOrderFragment);
        list = screen.findViewById(R.id.recycler_view);
    }

    private void openBrushes() throws IOException {
        openInToolbarHost(104, "清洁滚刷套装", 1031, 19900, 2, null, 0);
    }

    /** Taps 提交订单; answers the order the server made, from the pay screen it opened. */
    private JsonObject commit() throws IOException {
        // Submitting closes the confirmation screen and opens the pay screen, whose INTENT_KEY1
        // holds the created order's ids; the server detail must name the same pay order id.
        screen.findViewById(R.id.llayCommitOrder).performClick();
        waitUntil(screen::isFinishing);
        ToolbarFragmentActivity pay = startNext(ToolbarFragmentActivity.class);
        assertTrue(fragmentOf(pay) instanceof SelectPayFragment);
        CreateOrderResult order = FastjsonUtils.toObject(
                fragmentOf(pay).getArguments().getString("INTENT_KEY1"), CreateOrderResult.class);
        JsonObject detail = data("GET", "app-api/trade/order/get-detail?id=" + order.getId(), "").getAsJsonObject();
        assertEquals(order.getPayOrderId(), detail.get("payOrderId").getAsLong());
        return detail;
    }

    /**
     * EventBus subscriber that collects the ids of each SubmitOrderSuccess posted while it is
     * registered.
     */
    public static class Posted {
        final List<String> ids = new ArrayList<>();

        @Subscribe
        public void on(Event.SubmitOrderSuccess e) {
            ids.add(e.ids);
        }
    }

    @Test
    public void buyWithTheDefaultAddressCreatesTheOrderAndOpensPay() throws IOException {
        openBrushes();
        assertEquals("提交订单", screen.getToolbar().getTitle().toString());
        row(list, "张明 , 13800138000");
        // settlement: 2 x 199.00, freight 20.00 below the free-freight line
        waitUntil(() -> texts(list).contains("商品总额|¥398.00"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("运费|¥20.00") && shown.contains("实付款|¥418.00"));

        // Registered only around commit, so the list holds just this submit's event; the expected
        // "-1" matches the cart item id set in openInToolbarHost.
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        JsonObject order = commit();
        EventBus.getDefault().unregister(posted);
        assertEquals(Collections.singletonList("-1"), posted.ids);
        assertEquals(0, order.get("status").getAsInt());
        // The default delivery type is 1, to the default address; 2 x 199.00 + 20.00 freight =
        // 418.00, stored as 41800.
        assertEquals(1, order.get("deliveryType").getAsInt());
        assertEquals("张明", order.get("receiverName").getAsString());
        assertEquals(41800, order.get("payPrice").getAsLong());
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(1031, item.get("skuId").getAsLong());
        assertEquals(2, item.get("count").getAsInt());
    }

    @Test
    public void withoutAddressLogisticsAsksForOneAndPickUpOrdersWithoutFreight() throws IOException {
        loginSeedMember();
        // Deleting both seed addresses (ids 1 and 2) leaves the member with none, so the screen
        // asks for one.
        call("DELETE", "app-api/member/address/delete?id=1", "");
        call("DELETE", "app-api/member/address/delete?id=2", "");
        openBrushes();
        row(list, "请选择收货地址");
        // the server still prices the goods without an address
        waitUntil(() -> texts(list).contains("实付款|¥418.00"));

        // With no address, submitting shows the prompt toast and opens the address list with an
        // INTENT_KEY1 address of id -1, while the confirmation screen stays open.
        screen.findViewById(R.id.llayCommitOrder).performClick();
        assertEquals("请选择收货地址", toast());
        ToolbarFragmentActivity addresses = startNext(ToolbarFragmentActivity.class);
        assertTrue(fragmentOf(addresses) instanceof AddressFragment);
        assertEquals(-1, FastjsonUtils.toObject(fragmentOf(addresses).getArguments().getString("INTENT_KEY1"),
                AddressItem.class).getId());
        assertFalse(screen.isFinishing());

        // Switching to pick-up drops the freight and the address row, giving 398.00, delivery type
        // 2 and no receiver area.
        row(list, "自提").findViewById(R.id.llayTypeZiTi).performClick();
        waitUntil(() -> texts(list).contains("实付款|¥398.00") && !texts(list).contains("运费"));
        assertTrue(findRow(list, "请选择收货地址") == null);
        JsonObject order = commit();
        assertEquals(2, order.get("deliveryType").getAsInt());
        assertEquals(39800, order.get("payPrice").getAsLong());
        assertTrue(order.get("receiverAreaId").isJsonNull());
    }

    @Test
    public void whenTheDefaultAddressFailsToLoadLogisticsAsksForOneAndPickUpOrders() throws IOException {
        // A 500 on the default-address call shows the server-error toast, and the screen then acts
        // as if the member had no address until pick-up is chosen.
        failNext("app-api/member/address/get-default", 500);
        openBrushes();
        waitUntil(() -> "服务暂不可用".equals(toast()));
        screen.findViewById(R.id.llayCommitOrder).performClick();
        assertEquals("请选择收货地址", toast());
        assertTrue(fragmentOf(startNext(ToolbarFragmentActivity.class)) instanceof AddressFragment);

        row(list, "自提").findViewById(R.id.llayTypeZiTi).performClick();
        waitUntil(() -> texts(list).contains("实付款|¥398.00"));
        assertEquals(2, commit().get("deliveryType").getAsInt());
    }

    @Test
    public void aChosenAddressIsHighlightedAndReplacesTheDefault() throws IOException {
        openBrushes();
        waitUntil(() -> texts(list).contains("¥418.00"));
        row(list, "张明 , 13800138000").performClick();
        ToolbarFragmentActivity addresses = startNext(ToolbarFragmentActivity.class);
        RecyclerView choices = addresses.findViewById(R.id.recycler_view);
        // The address list marks the address currently on the confirmation screen with the orange
        // background.
        int orange = ContextCompat.getColor(addresses, R.color.colorOrange);
        assertEquals(orange, background(row(choices, "张明")));
        assertFalse(orange == background(row(choices, "陈静")));

        row(choices, "陈静").performClick();
        waitUntil(addresses::isFinishing);
        row(list, "陈静 , 13700137001");
        waitUntil(() -> findRow(list, "张明") == null);
        // the order is built from the settlement, which is asked again for the chosen address
        waitUntil(() -> "陈静".equals(settledReceiver()));
        JsonObject order = commit();
        assertEquals("陈静", order.get("receiverName").getAsString());
        assertEquals(330106, order.get("receiverAreaId").getAsLong());
    }

    /**
     * Reads the fragment's private settlementResult by reflection and answers null while no
     * settlement or address is loaded; reflection failures become assertion errors.
     */
    private String settledReceiver() {
        try {
            Field settlement = SubmitOrderFragment.class.getDeclaredField("settlementResult");
            settlement.setAccessible(true);
            OrderSettlementResult result = (OrderSettlementResult) settlement.get(fragmentOf(screen));
            return result == null || result.getAddress() == null ? null : result.getAddress().getName();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int background(View row) {
        // Expects the row's root_layout background to be a plain ColorDrawable, so its colour can
        // be compared directly.
        return ((ColorDrawable) row.findViewById(R.id.root_layout).getBackground()).getColor();
    }

    @Test
    public void leaseShowsTheLeaseTotalAndOrdersThePlanAndPeriod() throws IOException {
        // plan 1 of the T1: 1500.00 a month for 6 months + 5000.00 deposit = 14000.00, free freight
        openInToolbarHost(101, "智能送餐机器人 T1", 1001, 1999900, 1, new LeasePlanItem(1, 1, 150000, 3, 500000), 6);
        // The lease total takes the place of the goods total, so the 1999900 sku price plays no
        // part; leasePrice and payPrice are both stored as 1400000 cents.
        waitUntil(() -> texts(list).contains("租金总额|¥14000.00"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("租赁") && shown.contains("运费|¥0.00") && shown.contains("实付款|¥14000.00"));

        JsonObject order = commit();
        assertEquals(1, order.get("leasePlanId").getAsInt());
        assertEquals(6, order.get("leasePeriod").getAsInt());
        assertEquals(1400000, order.get("leasePrice").getAsLong());
        assertEquals(1400000, order.get("payPrice").getAsLong());
    }
}
