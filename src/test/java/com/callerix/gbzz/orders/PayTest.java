/*
 * Checks the pay screen opened for an order's id and pay order id: the summary it shows, its
 * countdown to the pay deadline, and what it does with Alipay's two answers. openPay builds the
 * same INTENT_KEY1 JSON that the order list passes, and the last test proves this by opening the
 * screen from the list and comparing the argument. The timeout test moves Robolectric's clock
 * forward and instruments the screen's package so the screen reads that clock. The paid test
 * replaces PayTask.payV2 with PaidPayTask through a shadow on the instrumented SDK package.
 */
package com.callerix.gbzz.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.select_pay.SelectPayFragment;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Issue 7 job 2: the pay screen, its countdown, the Alipay hand-over and its two answers (the seed's unpaid
 * order was placed 5 minutes ago and has 30 minutes to be paid). */
public class PayTest extends OrderScreens {

    /** The pay screen with the bundle OrderListFragment.toPay builds. */
    private static ToolbarFragmentActivity openPay(JsonObject order) {
        Bundle bundle = new Bundle();
        // order.get returns JsonElements, so both ids go in as bare JSON numbers, for example
        // {"id":5,"payOrderId":7}.
        bundle.putString("INTENT_KEY1", "{\"id\":" + order.get("id") + ",\"payOrderId\":" + order.get("payOrderId") + "}");
        ToolbarFragmentActivity pay = openInToolbarHost(SelectPayFragment.class, bundle);
        assertEquals("选择支付方式", pay.getToolbar().getTitle().toString());
        return pay;
    }

    @Test
    public void payShowsTheOrderAndCountdownAndStaysWhenAlipayAnswersUnpaid() throws IOException {
        loginSeedMember();
        JsonObject order = order(0, false);
        ToolbarFragmentActivity pay = openPay(order);
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        row(list, "清洁滚刷套装");
        String shown = texts(list);
        assertTrue(shown, shown.contains("张明 , 13800138000") && shown.contains("实付款|¥418.00") && shown.contains("支付宝"));
        TextView remain = pay.findViewById(R.id.tvRemainTime);
        // 30 minutes less the 5 already gone leaves about 25; the pattern accepts 24 or 25 minutes
        // so that a second ticking over does not fail the test.
        waitUntil(() -> remain.isShown() && remain.getText().toString().matches("2[45]分\\d\\d秒"));
        assertTrue(pay.findViewById(R.id.sure_btn).isEnabled());

        pay.findViewById(R.id.sure_btn).performClick();
        // An unpaid answer keeps the screen open and tags the pay order with the alipay_app
        // channel, and both the pay order and the trade order stay at status 0.
        waitUntil(() -> "支付未完成".equals(toast()));
        assertFalse(pay.isFinishing());
        JsonObject payOrder = data("GET", "app-api/pay/order/get?id=" + order.get("payOrderId"), "").getAsJsonObject();
        assertEquals("alipay_app", payOrder.get("channelCode").getAsString());
        assertEquals(0, payOrder.get("status").getAsInt());
        assertEquals(0, data("GET", "app-api/trade/order/get-detail?id=" + order.get("id"), "")
                .getAsJsonObject().get("status").getAsInt());
    }

    /** The pay screen reads the device clock; instrumented, it reads Robolectric's, which the test moves on. */
    @Test
    @Config(instrumentedPackages = "com.callerix.gbzz.fragment.select_pay")
    public void anExpiredPayOrderShowsTheTimeOutAndCannotBePaid() throws IOException {
        // 26 minutes ahead plus the 5 already elapsed puts the clock 31 minutes after the order,
        // past its 30-minute limit, so the label shows the timeout and the button is disabled.
        clockAtWallTime(Duration.ofMinutes(26));
        loginSeedMember();
        ToolbarFragmentActivity pay = openPay(order(0, false));
        TextView remain = pay.findViewById(R.id.tvRemainTime);
        waitUntil(() -> remain.isShown() && "支付已超时".equals(remain.getText().toString()));
        View sure = pay.findViewById(R.id.sure_btn);
        assertFalse(sure.isEnabled());
    }

    /** Test-only: Alipay answering paid, to run the app's 9000 branch (the stand-in never does). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Returns the three keys the app reads from payV2, with resultStatus 9000, an empty memo
         * and an empty result object.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{}");
            return result;
        }
    }

    /** Job 7 too: 去支付 on the unpaid tab opens the pay screen for that order; paid, it closes and the list reloads. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidFromTheListClosesThePayScreenAndTheListsReload() throws IOException {
        ToolbarFragmentActivity orders = openFromMe(R.id.un_pay_order);
        JsonObject order = order(0, false);
        RecyclerView unpaid = OrderListTest.list(orders, 0);
        View row = row(unpaid, order.get("no").getAsString());
        assertEquals(1, rows(unpaid));
        // another order placed meanwhile shows once the list reloads
        call("POST", "app-api/trade/order/create", "{\"items\":[{\"skuId\":1051,\"count\":1}],\"deliveryType\":2}");

        row.findViewById(R.id.tvBtnToPay).performClick();
        ToolbarFragmentActivity pay = startNext(ToolbarFragmentActivity.class);
        assertTrue(fragmentOf(pay) instanceof SelectPayFragment);
        assertEquals("{\"id\":" + order.get("id") + ",\"payOrderId\":" + order.get("payOrderId") + "}",
                fragmentOf(pay).getArguments().getString("INTENT_KEY1"));
        row(pay.findViewById(R.id.recycler_view), "清洁滚刷套装");
        waitUntil(() -> pay.findViewById(R.id.sure_btn).isEnabled());

        pay.findViewById(R.id.sure_btn).performClick();
        // Once paid, the pay screen finishes and shows the success toast.
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", toast());
        waitUntil(() -> rows(unpaid) == 2);
    }
}
