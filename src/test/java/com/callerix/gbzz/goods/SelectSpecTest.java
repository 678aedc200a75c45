/*
 * Tests the spec selection screen, which works out totals for buying outright or leasing, changes
 * a cart at the server, and passes the chosen line on to order submission. Most tests reach it as
 * a user does, through goods detail's buy button. Others build its intent from server goods JSON
 * that the test has changed, to cover missing properties or SKUs. Each step compares the total
 * text, which joins the price label and the selection summary, with a value worked out from seed
 * prices. The tests read the submit-order arguments or the server's cart to check what leaves the
 * screen.
 */
package com.callerix.gbzz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.select_spec.SelectSpecActivity;
import com.callerix.gbzz.bean.CartListItem;
import com.callerix.gbzz.bean.LeasePlanItem;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.fragment.submit_order.SubmitOrderFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SelectSpecTest extends GoodsTestBase {

    /** The spec screen as goods detail's buy button opens it. */
    private SelectSpecActivity openSpec(long spuId) {
        Activity detail = openDetail(spuId);
        click(detail, R.id.buy);
        return openNext(SelectSpecActivity.class);
    }

    /**
     * Joins the total price label and the selection summary with a space, so one string covers
     * both.
     */
    private static String total(Activity spec) {
        return text(spec, R.id.tvTotalPrice) + " " + text(spec, R.id.tvSelectTotalInfo);
    }

    private static List<CartListItem> submittedLines(Bundle args) {
        return FastjsonUtils.toList(args.getString("INTENT_KEY1"), CartListItem.class);
    }

    /** The stock of the SKU at the server (seed orders take from it). */
    private static String stock(long spuId, int index) throws Exception {
        // Takes the SKU at the given index of the goods' skus array and formats its stock like the
        // screen does.
        JsonObject sku = data("GET", "app-api/product/spu/get-detail?id=" + spuId).getAsJsonObject().getAsJsonArray("skus").get(index).getAsJsonObject();
        return "库存：" + sku.get("stock").getAsInt() + "件";
    }

    @Test
    public void buyTotalIsSkuPriceTimesQuantityAndBuyGoesOnToSubmitOrder() throws Exception {
        loginSeedMember();
        SelectSpecActivity spec = openSpec(101);
        assertEquals("¥19999.00", text(spec, R.id.price));
        assertEquals(stock(101, 0), text(spec, R.id.tvGoodsRemain));
        assertEquals("合计：¥19999.00 已选：标准版·一次性购买×1", total(spec));
        click(spec, R.id.ui_number_plus);
        // Plus raises the quantity to 2: 2 × 19999.00 = 39998.00.
        assertEquals("合计：¥39998.00 已选：标准版·一次性购买×2", total(spec));

        // another SKU: its price and stock, the quantity back to 1
        click(row(spec.findViewById(R.id.recycler_sku), 2));
        assertEquals("¥25999.00", text(spec, R.id.price));
        assertEquals(stock(101, 2), text(spec, R.id.tvGoodsRemain));
        assertEquals("合计：¥25999.00 已选：豪华版·一次性购买×1", total(spec));
        // The summary names the chosen property once one is picked; 2 × 25999.00 = 51998.00 after
        // plus.
        click(row(spec.findViewById(R.id.recycler_property), 1));
        assertEquals("白色", text(spec, R.id.select));
        click(spec, R.id.ui_number_plus);
        assertEquals("合计：¥51998.00 已选：白色·一次性购买×2", total(spec));

        click(spec, R.id.buy);
        Bundle args = hostArgs(next(), ToolbarFragmentActivity.class, SubmitOrderFragment.class);
        CartListItem line = submittedLines(args).get(0);
        // The line id -1 marks a direct purchase with no cart line. The SKU is 1003, the one at
        // index 2, and no lease plan is passed under INTENT_KEY3.
        assertEquals(-1, line.getId());
        assertEquals(2, line.getCount());
        assertEquals(1003, line.getSku().getId());
        assertEquals(101, line.getSpu().getId());
        assertNull(args.getString("INTENT_KEY3"));
    }

    @Test
    public void leaseTotalIsPeriodPriceTimesPeriodsPlusDepositTimesQuantity() throws Exception {
        loginSeedMember();
        SelectSpecActivity spec = openSpec(101);
        // Leasing hides add-to-cart and relabels buy.
        click(spec, R.id.tvBtnLease);
        assertEquals(View.GONE, spec.findViewById(R.id.add_cart).getVisibility());
        assertEquals("租赁", text(spec, R.id.buy));
        // plan 1: monthly 1500.00 from 3 periods, deposit 5000.00
        assertEquals("合计：¥9500.00 已选：标准版·租赁·月×3期×1", total(spec));
        View lease = spec.findViewById(R.id.itemLease);
        // One more period: 1500.00 × 4 + 5000.00 = 11000.00.
        click(lease.findViewById(R.id.ivPlus));
        assertEquals("合计：¥11000.00 已选：标准版·租赁·月×4期×1", total(spec));
        // plan 2: yearly 15000.00 from 1 period, deposit 3000.00
        RecyclerView plans = lease.findViewById(R.id.rvPlan);
        // Idles so the plan list lays out its rows before row 1 is looked up.
        idle();
        click(row(plans, 1));
        assertEquals("合计：¥18000.00 已选：标准版·租赁·年×1期×1", total(spec));
        click(spec, R.id.ui_number_plus);
        // The quantity multiplies the whole lease: (15000.00 × 1 + 3000.00) × 2 = 36000.00.
        assertEquals("合计：¥36000.00 已选：标准版·租赁·年×1期×2", total(spec));

        click(spec, R.id.buy);
        Bundle args = hostArgs(next(), ToolbarFragmentActivity.class, SubmitOrderFragment.class);
        assertEquals(2, submittedLines(args).get(0).getCount());
        // The chosen plan goes on as JSON under INTENT_KEY3, and INTENT_KEY4 holds 1, equal to the
        // period count shown.
        assertEquals(2, FastjsonUtils.toObject(args.getString("INTENT_KEY3"), LeasePlanItem.class).getId());
        assertEquals(1, args.getInt("INTENT_KEY4"));

        // back to buying outright
        click(spec, R.id.tvBtnAll);
        assertEquals(View.VISIBLE, spec.findViewById(R.id.add_cart).getVisibility());
        // Back to outright purchase, the SKU and the quantity of 2 are kept: 2 × 19999.00 =
        // 39998.00.
        assertEquals("合计：¥39998.00 已选：标准版·一次性购买×2", total(spec));
    }

    @Test
    public void addToCartAddsTheLineAtTheServerClosesAndTheDetailBadgeFollows() throws Exception {
        loginSeedMember();
        int before = serverCartCount();
        Activity detail = openDetail(104);
        // The detail badge is awaited first, so the later change can be credited to the add.
        waitUntil(() -> GoodsDetailTest.badge(detail).getBadgeNumber() == before);
        click(detail, R.id.add_cart);
        SelectSpecActivity spec = openNext(SelectSpecActivity.class);
        // SKU row 1 of goods 104 is SKU 1032; plus makes the quantity 2.
        click(row(spec.findViewById(R.id.recycler_sku), 1));
        click(spec, R.id.ui_number_plus);

        click(spec, R.id.add_cart);
        // A successful add closes the spec screen and toasts.
        waitUntil(spec::isFinishing);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, serverCartCount());
        boolean added = false;
        for (JsonElement line : data("GET", "app-api/trade/cart/list").getAsJsonObject().getAsJsonArray("validList")) {
            JsonObject o = line.getAsJsonObject();
            // The added line must be a valid line of SKU 1032 with count 2.
            added |= o.getAsJsonObject("sku").get("id").getAsInt() == 1032 && o.get("count").getAsInt() == 2;
        }
        assertTrue(added);
        // The detail is still open beneath the spec screen and must update its badge by the 2
        // units added.
        waitUntil(() -> GoodsDetailTest.badge(detail).getBadgeNumber() == before + 2);
    }

    @Test
    public void aTypedLeasePeriodCanBeSteppedDownAndAnOverlongOneIsNotTaken() throws Exception {
        loginSeedMember();
        SelectSpecActivity spec = openSpec(101);
        click(spec, R.id.tvBtnLease);
        View lease = spec.findViewById(R.id.itemLease);
        ((EditText) lease.findViewById(R.id.etNumber)).setText("5");
        assertEquals("合计：¥12500.00 已选：标准版·租赁·月×5期×1", total(spec));
        assertTrue(lease.findViewById(R.id.ivMinus).isEnabled());
        click(lease.findViewById(R.id.ivMinus));
        assertEquals("合计：¥11000.00 已选：标准版·租赁·月×4期×1", total(spec));
        ((EditText) lease.findViewById(R.id.etNumber)).setText("99999999999");
        assertEquals("合计：¥11000.00 已选：标准版·租赁·月×4期×1", total(spec));
    }

    /** The spec screen for goods as the server sends them, changed by the test; goods detail hands them on as JSON. */
    private SelectSpecActivity openSpec(JsonObject goods) {
        // Builds the intent directly with the goods JSON, so the test controls exactly what the
        // screen receives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSpecActivity.class);
        intent.putExtra("INTENT_KEY1", goods.toString());
        return open(intent, SelectSpecActivity.class);
    }

    @Test
    public void aSkuWithoutPropertiesShowsNoneAndGoodsWithoutSkusOpenWithNothingToBuy() throws Exception {
        loginSeedMember();
        JsonObject goods = data("GET", "app-api/product/spu/get-detail?id=102").getAsJsonObject();
        // SKU index 1 is given an empty property list, while the first SKU keeps its properties.
        goods.getAsJsonArray("skus").get(1).getAsJsonObject().add("properties", new JsonArray());
        SelectSpecActivity spec = openSpec(goods);
        String property = text(spec, R.id.select);
        assertTrue(total(spec), total(spec).contains(property));
        // Choosing that SKU hides the property list, empties the property label and drops the
        // property from the summary.
        click(row(spec.findViewById(R.id.recycler_sku), 1));
        assertEquals(View.GONE, spec.findViewById(R.id.recycler_property).getVisibility());
        assertEquals("", text(spec, R.id.select));
        assertFalse(total(spec), total(spec).contains(property));

        // With no SKUs at all the total is 0.00. Add-to-cart and buy do nothing: the server's
        // count is unchanged, nothing is started and the screen stays open.
        goods.add("skus", new JsonArray());
        int cart = serverCartCount();
        SelectSpecActivity none = openSpec(goods);
        assertTrue(total(none), total(none).startsWith("合计：¥0.00"));
        click(none, R.id.add_cart);
        click(none, R.id.buy);
        assertEquals(cart, serverCartCount());
        assertNull(next());
        assertFalse(none.isFinishing());
    }

    @Test
    public void overStockIsRefusedAndLoggedOutButtonsOpenLogin() throws Exception {
        loginSeedMember();
        SelectSpecActivity spec = openSpec(101);
        // the cart already holds 1 of SKU 1002 (stock 15)
        click(row(spec.findViewById(R.id.recycler_sku), 1));
        ((EditText) spec.findViewById(R.id.ui_number_edit)).setText("15");
        click(spec, R.id.add_cart);
        waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spec.isFinishing());
        assertEquals(1, serverLine(1));

        // After logging out, buy opens login and closes the spec screen.
        AppUtils.exitLogin();
        click(spec, R.id.buy);
        hostArgs(next(), ToolbarFragmentActivity.class, LoginFragment.class);
        assertTrue(spec.isFinishing());
    }
}
