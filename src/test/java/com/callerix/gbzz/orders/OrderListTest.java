/*
 * Walks the member's order lists, the order actions, the order detail, its status timeline and the
 * logistics screen, checking each against the server's order data. The lists are OrderListFragment
 * pages inside OrderFragment's pager, one per tab, each created with INTENT_KEY1 set to its
 * status. page and list find a tab's page by that status once its adapter exists, and selectTab
 * moves the pager. Actions that change an order pass through a dialog, which confirm checks and
 * accepts, and the tests then wait for every affected list to reload.
 */
package com.callerix.gbzz.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.logistics.LogisticsFragment;
import com.callerix.gbzz.fragment.logistics.OrderStatusFragment;
import com.callerix.gbzz.fragment.order.OrderFragment;
import com.callerix.gbzz.fragment.order_detail.OrderDetailFragment;
import com.callerix.gbzz.fragment.order_list.OrderListFragment;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Issue 7 jobs 3-6: my orders by status, cancel and delete, detail with its timeline, logistics. */
public class OrderListTest extends OrderScreens {

    /** The page of the OrderFragment tab at index (its status is index * 10), once that tab has loaded. */
    static View page(ToolbarFragmentActivity orders, int index) {
        // The child fragments are scanned again on each poll because the pager creates its pages
        // late; found is a one-slot array so the lambda can hand the view out. Example: index 3
        // looks for status 30, the completed tab.
        OrderFragment tabs = fragmentOf(orders);
        View[] found = new View[1];
        waitUntil(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderListFragment && f.getArguments().getInt("INTENT_KEY1") == index * 10
                        && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            // A page counts as ready only once its RecyclerView has an adapter, so rows() cannot
            // read 0 from a list that is not set up yet.
            return found[0] != null && ((RecyclerView) found[0].findViewById(R.id.recycler_view)).getAdapter() != null;
        });
        return found[0];
    }

    static RecyclerView list(ToolbarFragmentActivity orders, int index) {
        return page(orders, index).findViewById(R.id.recycler_view);
    }

    private static void selectTab(ToolbarFragmentActivity orders, int index) {
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(index).view.performClick();
        // The click only starts the switch; waiting on getCurrentItem makes later page lookups
        // land on the right tab.
        waitUntil(() -> ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem() == index);
    }

    /**
     * Checks the text of the newest dialog before pressing its sure button, so an unexpected
     * dialog fails the test instead of being confirmed.
     */
    private static void confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(content));
        dialog.findViewById(com.callerix.ui.R.id.ui_dialog_sure).performClick();
    }

    @Test
    public void meOpensMyOrdersAtTheTabOfItsIndex() throws IOException {
        ToolbarFragmentActivity orders = openFromMe(R.id.finished_order);
        assertEquals("我的订单", orders.getToolbar().getTitle().toString());
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        assertEquals("未支付|待发货|已发货|已完成|已取消", texts(tabs));
        // The completed-orders row opens the pager at index 3, the tab for status 30.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());

        RecyclerView completed = list(orders, 3);
        // The seed has one leased and one bought completed order; the leased row shows the
        // logistics button, and the bought row offers no delete button.
        String lease = texts(row(completed, no(order(30, true))));
        String bought = texts(row(completed, no(order(30, false))));
        assertEquals(2, rows(completed));
        assertTrue(lease, lease.contains("租赁订单") && lease.contains("已完成") && lease.contains("物流"));
        assertTrue(bought, bought.contains("普通订单") && bought.contains("共3件") && !bought.contains("删除订单"));
    }

    @Test
    public void aListPagesByTwentyAndRefreshes() throws IOException {
        loginSeedMember();
        // 21 new unpaid orders plus the seed's one make 22, so the first page of 20 leaves two for
        // load-more, which is the 22 passed below.
        for (int i = 0; i < 21; i++) {
            call("POST", "app-api/trade/order/create", "{\"items\":[{\"skuId\":1031,\"count\":1}],\"deliveryType\":2}");
        }
        ToolbarFragmentActivity orders = openFromMe(R.id.un_pay_order);
        RecyclerView unpaid = list(orders, 0);
        waitUntil(() -> rows(unpaid) == 20);
        SmartRefreshLayout refresh = page(orders, 0).findViewById(R.id.refresh_layout);

        failThenLoadMore(refresh, "app-api/trade/order/page", 500, unpaid, 22);

        // Cancelling one order on the server leaves 21 unpaid, so a refresh must bring back only
        // the first 20. autoRefresh is called once the layout is back at RefreshState.None, since
        // SmartRefreshLayout only starts an automatic refresh from that state.
        call("DELETE", "app-api/trade/order/cancel?id=" + order(0, false).get("id"), "");
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitUntil(() -> rows(unpaid) == 20);
    }

    @Test
    public void cancelAndDeleteAfterTheDialogAndEveryListReloads() throws IOException {
        ToolbarFragmentActivity orders = openFromMe(R.id.canceled_order);
        RecyclerView canceled = list(orders, 4);
        // The canceled tab starts with the seed's one cancelled order, which offers the delete
        // button.
        row(canceled, "删除订单");
        assertEquals(1, rows(canceled));
        selectTab(orders, 0);
        View unpaidPage = page(orders, 0);
        RecyclerView unpaid = unpaidPage.findViewById(R.id.recycler_view);
        JsonObject order = order(0, false);

        row(unpaid, no(order)).findViewById(R.id.tvBtnCancelOrder).performClick();
        confirm("确定要取消该订单吗？");
        // Cancelling moves the order: the unpaid list empties and shows its empty view, and the
        // canceled list grows from 1 to 2, so both pages reload. The server status becomes 40, the
        // canceled tab's status.
        waitUntil(() -> rows(unpaid) == 0 && rows(canceled) == 2);
        assertEquals(View.VISIBLE, unpaidPage.findViewById(R.id.llayEmpty).getVisibility());
        assertEquals(40, data("GET", "app-api/trade/order/get-detail?id=" + order.get("id"), "")
                .getAsJsonObject().get("status").getAsInt());

        // a shipped order is cancelled too
        selectTab(orders, 2);
        // A shipped order (status 20) can also be cancelled, taking the canceled list to 3.
        RecyclerView shipped = list(orders, 2);
        row(shipped, no(order(20, false))).findViewById(R.id.tvBtnCancelOrder).performClick();
        confirm("确定要取消该订单吗？");
        waitUntil(() -> rows(shipped) == 0 && rows(canceled) == 3);

        selectTab(orders, 4);
        // Deleting removes the order completely: the canceled tab drops to 2 rows on screen and on
        // the server's status-40 page.
        row(canceled, no(order)).findViewById(R.id.tvBtnDeleteOrder).performClick();
        confirm("确定要删除该订单吗？");
        waitUntil(() -> rows(canceled) == 2);
        assertEquals(2, data("GET", "app-api/trade/order/page?status=40&pageNo=1&pageSize=20", "")
                .getAsJsonObject().getAsJsonArray("list").size());
        assertTrue(findRow(canceled, no(order)) == null);
    }

    @Test
    public void confirmingReceiptMovesAShippedOrderToCompleted() throws IOException {
        ToolbarFragmentActivity orders = openFromMe(R.id.un_receive_order);
        RecyclerView shipped = list(orders, 2);
        JsonObject order = order(20, false);
        // Confirming receipt moves the order from status 20 to 30; the completed tab then lists it
        // with its logistics button.
        row(shipped, no(order)).findViewById(R.id.tvBtnConfirmReceived).performClick();
        confirm("确认已收到该订单的商品吗？");
        waitUntil(() -> rows(shipped) == 0);
        assertEquals(30, data("GET", "app-api/trade/order/get-detail?id=" + order.get("id"), "")
                .getAsJsonObject().get("status").getAsInt());

        selectTab(orders, 3);
        View received = row(list(orders, 3), no(order));
        assertEquals(View.VISIBLE, received.findViewById(R.id.tvBtnLogistics).getVisibility());
        assertTrue(texts(received).contains("已完成"));
    }

    @Test
    public void detailShowsTheOrderAndItsStatusTimeline() throws IOException {
        ToolbarFragmentActivity orders = openFromMe(R.id.finished_order);
        JsonObject order = order(30, false);
        // A completed order's detail shows the pay time and receive time rows but hides the cancel
        // time row.
        row(list(orders, 3), no(order)).findViewById(R.id.tvBtnOrderDetail).performClick();
        ToolbarFragmentActivity detail = startNext(ToolbarFragmentActivity.class);
        assertTrue(fragmentOf(detail) instanceof OrderDetailFragment);
        assertEquals("订单详情", detail.getToolbar().getTitle().toString());
        View content = detail.findViewById(android.R.id.content);
        waitUntil(() -> texts(content).contains(no(order)));
        String shown = texts(content);
        assertTrue(shown, shown.contains("已完成") && shown.contains("张明,13800138000")
                && shown.contains("锂电池组 48V") && shown.contains("清洁滚刷套装"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llayPayTime).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llayReceiveTime).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llayCancelTime).getVisibility());

        // The status row opens the timeline of four entries, newest first, so row 0 is the receipt
        // confirmation and the order-placed entry sits further down.
        detail.findViewById(R.id.llayOrderStatus).performClick();
        ToolbarFragmentActivity status = startNext(ToolbarFragmentActivity.class);
        assertTrue(fragmentOf(status) instanceof OrderStatusFragment);
        RecyclerView timeline = status.findViewById(R.id.rvLogistics);
        row(timeline, "用户下单，待支付");
        assertEquals(4, rows(timeline));
        assertTrue(texts(timeline.getChildAt(0)).startsWith("用户确认收货，交易完成"));
    }

    @Test
    public void logisticsShowsTheTrackOfAShippedOrderAndEmptyOtherwise() throws IOException {
        ToolbarFragmentActivity orders = openFromMe(R.id.un_receive_order);
        JsonObject order = order(20, false);
        View row = row(list(orders, 2), no(order));
        // The shipped order's track has four steps with the newest at the top, and the empty view
        // stays hidden.
        row.findViewById(R.id.tvBtnLogistics).performClick();
        ToolbarFragmentActivity track = startNext(ToolbarFragmentActivity.class);
        assertTrue(fragmentOf(track) instanceof LogisticsFragment);
        assertEquals("物流信息", track.getToolbar().getTitle().toString());
        RecyclerView steps = track.findViewById(R.id.rvLogistics);
        row(steps, "运单号 SF1234567890123");
        assertEquals(4, rows(steps));
        assertTrue(texts(steps.getChildAt(0)).startsWith("快件已到达西湖区营业点，正在派送"));
        assertEquals(View.GONE, track.findViewById(R.id.llayEmpty).getVisibility());

        // a cancelled pick-up order was never shipped
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY1", order(40, false).get("id").getAsLong());
        ToolbarFragmentActivity none = openInToolbarHost(LogisticsFragment.class, bundle);
        waitUntil(() -> none.findViewById(R.id.llayEmpty).getVisibility() == View.VISIBLE);
        assertFalse(texts(none.findViewById(R.id.rvLogistics)).contains("快件"));
    }
}
