/*
 * Lets the user pick a SKU, one of its properties, a quantity and, where offered, a lease plan for
 * one product, then adds it to the cart or opens order submission. initData reads the product JSON
 * from the intent, selects the first SKU and its first property, and fills the lists that the two
 * adapters were built on in initView. Each selection change ends in loadInfoBySelect or
 * calculateSelectTotal, which redraw price, stock, summary and total from the selection fields.
 * The buy/lease toggle flips isEnoughBuy, which picks the total formula and decides whether lease
 * details go into the order bundle.
 */
package com.callerix.gbzz.activity.select_spec;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.base.MaxRecycleView;
import com.callerix.gbzz.activity.select_spec.adapter.SkuAdapter;
import com.callerix.gbzz.activity.select_spec.adapter.SkuPropertyAdapter;
import com.callerix.gbzz.bean.CartGoodsSku;
import com.callerix.gbzz.bean.CartGoodsSpu;
import com.callerix.gbzz.bean.CartListItem;
import com.callerix.gbzz.bean.GoodsDetail;
import com.callerix.gbzz.bean.GoodsSku;
import com.callerix.gbzz.bean.GoodsSkuProperty;
import com.callerix.gbzz.bean.LeasePlanItem;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.fragment.submit_order.SubmitOrderFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.gbzz.view.LeasePlan;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.StatusBarUtils;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.activity.base.BaseActivity;
import com.callerix.ui.button.NumberButton;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecActivity extends BaseActivity<SelectSpecPresenter> implements SelectSpecView {

    /**
     * Header views showing the product or SKU image, the selected SKU's formatted price and the
     * selected property's value name.
     */
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.select)
    TextView mSelect;

    /**
     * 商品属性
     */
    @BindView(R.id.recycler_property)
    MaxRecycleView mRecyclerProperty;
    /**
     * 商品SKU
     */
    @BindView(R.id.recycler_sku)
    MaxRecycleView mRecyclerSku;

    /**
     * 购买数量
     */
    @BindView(R.id.selectNumber)
    NumberButton numberButton;

    /**
     * 租借计划
     */
    @BindView(R.id.itemLease)
    LeasePlan itemLease;

    /**
     * 加入购物车
     */
    @BindView(R.id.add_cart)
    TextView tvAddCart;
    /**
     * 立即购买
     */
    @BindView(R.id.buy)
    TextView tvBuy;
    /**
     * 商品库存剩余
     */
    @BindView(R.id.tvGoodsRemain)
    TextView tvGoodsRemain;

    /**
     * Caption above the property list, shown and hidden together with mRecyclerProperty.
     */
    @BindView(R.id.tvPropertyLabel)
    AppCompatTextView tvPropertyLabel;
    /**
     * 所需的总费用
     */
    @BindView(R.id.tvTotalPrice)
    AppCompatTextView tvTotalPrice;
    /**
     * 拼接所选的商品属性、以及购买情况
     */
    @BindView(R.id.tvSelectTotalInfo)
    AppCompatTextView tvSelectTotalInfo;
    /**
     * 一次性购买
     */
    @BindView(R.id.tvBtnAll)
    AppCompatTextView tvBtnAll;
    /**
     * 租赁
     */
    @BindView(R.id.tvBtnLease)
    AppCompatTextView tvBtnLease;

    /**
     * Created in initView over skuList and propertyList; their click listeners replace selectSku
     * or selectProperty.
     */
    private SkuAdapter skuAdapter;
    private SkuPropertyAdapter skuPropertyAdapter;

    /**
     * Lease period count reported by itemLease; it is read only in lease mode, for the total and
     * for the order bundle.
     */
    private int leasePeriod = 0;
    /**
     * True means one-off purchase mode and false means lease mode; only the tvBtnAll and
     * tvBtnLease clicks change it.
     */
    private boolean isEnoughBuy = true;
    /**
     * Quantity taken from numberButton; loadInfoBySelect resets it to 1 whenever a SKU is
     * selected.
     */
    private int buyNumber = 0;
    /**
     * 商品的详细数据
     */
    private GoodsDetail goodsDetail;
    /**
     * 当前选择的SKU属性
     */
    private GoodsSkuProperty selectProperty;
    /**
     * 当前选择的SKU
     */
    private GoodsSku selectSku;
    /**
     * 选择的租借计划
     */
    private LeasePlanItem selectLeasePlan;

    /**
     * These list objects are handed to the adapters in initView and later refilled with clear and
     * addAll, never reassigned.
     */
    private List<GoodsSku> skuList = new ArrayList<>();
    private List<GoodsSkuProperty> propertyList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Picking a SKU also resets the property to that SKU's first one before the refresh, so a
        // property from the previous SKU is never kept.
        skuAdapter = new SkuAdapter(this, skuList);
        skuAdapter.setClickListener((sku, position) -> {
            selectSku = sku;
            loadDefaultProperty(sku);
            loadInfoBySelect();
        });
        mRecyclerSku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerSku.setAdapter(skuAdapter);
        mRecyclerSku.setHasFixedSize(true);

        skuPropertyAdapter = new SkuPropertyAdapter(this, propertyList);
        // A property click changes only selectProperty, but loadInfoBySelect still resets the
        // quantity to 1.
        skuPropertyAdapter.setClickListener((property, position) -> {
            selectProperty = property;
            loadInfoBySelect();
        });
        // Properties are laid out four per row in a vertical staggered grid.
        mRecyclerProperty.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerProperty.setAdapter(skuPropertyAdapter);
        mRecyclerProperty.setHasFixedSize(true);

        // Writes the number back to the button and recomputes only the total, leaving price and
        // stock as they are.
        numberButton.setOnNumberChangedListener(number -> {
            buyNumber = number;
            numberButton.setNumber(String.valueOf(buyNumber));
            calculateSelectTotal();
        });

        // The listener's leasePeriod parameter shadows the field, so the field is written through
        // this.
        itemLease.setPlanChangeListener((leasePlanItem, leasePeriod) -> {
            selectLeasePlan = leasePlanItem;
            this.leasePeriod = leasePeriod;
            calculateSelectTotal();
        });
    }

    /**
     * Rebuilds the summary text and the total. Buy mode totals 0 without a SKU, and lease mode
     * needs selectLeasePlan to be non-null. Example for a lease: periodPrice 500, leasePeriod
     * 3, deposit 1000, buyNumber 2 gives (500*3 + 1000)*2 = 5000.
     */
    private void calculateSelectTotal() {
        StringBuilder info = new StringBuilder(getString(R.string.selected_dot));
        if (selectProperty != null) {
            info.append(selectProperty.getValueName());
        }
        long totalPrice;
        if (isEnoughBuy) {
            info.append("·").append(getString(R.string.buy_for_enough)).append("×").append(buyNumber);
            // Buy example: price 2999 with buyNumber 3 gives 8997.
            totalPrice = selectSku != null ? selectSku.getPrice() * buyNumber : 0;
        } else {
            // Summary order is property, lease label, period type label, period count with its
            // unit, then quantity, joined by the resource strings.
            info.append("·")
                    .append(getString(R.string.lease))
                    .append("·")
                    .append(AppUtils.getLeaseTypeLabel(SelectSpecActivity.this, selectLeasePlan.getLeasePeriodType()))
                    .append("×")
                    .append(leasePeriod)
                    .append(getString(R.string.lease_period))
                    .append("×")
                    .append(buyNumber);
            totalPrice = (selectLeasePlan.getPeriodPrice() * leasePeriod + selectLeasePlan.getLeaseDeposit()) * buyNumber;
        }
        // The total uses the same AppUtils.toRMBFormat formatter as the unit price in the header.
        tvTotalPrice.setText(getString(R.string.total_money_format_dot, AppUtils.toRMBFormat(totalPrice)));
        tvSelectTotalInfo.setText(info);
    }

    @Override
    public SelectSpecPresenter createPresenter() {
        return new SelectSpecPresenter(new SelectSpecModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_select_spec;
    }

    @Override
    public void initData() {
        // The status bar is made translucent with dark icons before any content is filled in.
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        Bundle bundle = getIntent().getExtras();
        // Without product JSON under INTENT_KEY1 there is nothing to show, so the screen closes at
        // once.
        if (bundle == null || !bundle.containsKey("INTENT_KEY1")) {
            finish();
        } else {
            // Needs initView to have run already, because loadDefaultSku and loadDefaultProperty
            // use skuAdapter and skuPropertyAdapter.
            goodsDetail = FastjsonUtils.toObject(bundle.getString("INTENT_KEY1"), GoodsDetail.class);
            loadDefaultSku(goodsDetail);
            loadInfoBySelect();
        }
    }

    /**
     * Loads the image, preselects the first SKU and sets up the buy/lease toggle. With an empty
     * SKU list selectSku stays null, so the buy total is 0 and the cart and buy clicks do nothing.
     */
    private void loadDefaultSku(GoodsDetail goodsDetail) {
        if (goodsDetail == null) {
            return;
        }
        AppUtils.loadImage(goodsDetail.getPicUrl(), mImage);
        List<GoodsSku> skuList = goodsDetail.getSkus();
        if (!skuList.isEmpty()) {
            //默认选择第一个SKU作为主数据来处理
            selectSku = skuList.get(0);
            this.skuList.clear();
            this.skuList.addAll(skuList);
            // The product picture is passed to the SKU adapter as its default picture.
            skuAdapter.setDefaultPic(goodsDetail.getPicUrl());
            skuAdapter.setSelectSkuId(selectSku.getId());
            loadDefaultProperty(selectSku);
        }
        //处理租赁计划
        if (goodsDetail.getRecommendLease()) {
            tvBtnAll.setEnabled(true);
            tvBtnLease.setVisibility(View.VISIBLE);
            itemLease.setLeaseList(goodsDetail.getLeasePlans(), 0);
        } else {
            tvBtnAll.setEnabled(false);
            tvBtnLease.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the first property of the given SKU. For a SKU with no properties it hides the
     * property views and clears selectProperty.
     */
    private void loadDefaultProperty(GoodsSku sku) {
        List<GoodsSkuProperty> propertyList = sku.getProperties();
        if (propertyList.isEmpty()) {
            selectProperty = null;
            tvPropertyLabel.setVisibility(View.GONE);
            mRecyclerProperty.setVisibility(View.GONE);
            return;
        }
        selectProperty = propertyList.get(0);
        tvPropertyLabel.setVisibility(View.VISIBLE);
        mRecyclerProperty.setVisibility(View.VISIBLE);
        // The property list is refilled in place like the SKU list, and the adapter is told which
        // property id to mark.
        this.propertyList.clear();
        this.propertyList.addAll(propertyList);
        skuPropertyAdapter.setSelectId(selectProperty.getPropertyId());
    }

    /**
     * 根据当前选择刷新界面信息
     */
    private void loadInfoBySelect() {
        // The property views are toggled here as well, because a property click or
        // loadDefaultProperty may have set or cleared selectProperty.
        if (selectProperty != null) {
            tvPropertyLabel.setVisibility(View.VISIBLE);
            mRecyclerProperty.setVisibility(View.VISIBLE);
            mSelect.setText(selectProperty.getValueName());
        } else {
            tvPropertyLabel.setVisibility(View.GONE);
            mRecyclerProperty.setVisibility(View.GONE);
            mSelect.setText("");
        }
        if (selectSku != null) {
            mPrice.setText(AppUtils.toRMBFormat(selectSku.getPrice()));
            // Any SKU or property change resets the quantity to 1. With a stock of 0 the number
            // button is disabled instead.
            buyNumber = 1;
            numberButton.setNumber(String.valueOf(1));
            long remain = selectSku.getStock();
            tvGoodsRemain.setText(getString(R.string.stock_format, Long.toString(remain)));
            numberButton.setEnabled(remain > 0);
            // Math.toIntExact throws ArithmeticException when the stock is outside the int range.
            numberButton.setMaxValue(Math.toIntExact(remain));
        }
        // The total is recomputed even without a SKU, which gives 0 in buy mode.
        calculateSelectTotal();
    }

    @OnClick({R.id.add_cart, R.id.buy, R.id.close, R.id.tvBtnAll, R.id.tvBtnLease})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_cart:
                //点击了添加到购物车
                if (AppUtils.isLogin()) {
                    // The cart request uses the currently selected SKU and quantity; goods without
                    // a SKU have nothing to add.
                    if (selectSku != null) {
                        getPresenter().addCart(selectSku.getId(), buyNumber);
                    }
                } else {
                    ToolbarFragmentActivity.createFragment(SelectSpecActivity.this, LoginFragment.class);
                    finish();
                }
                break;
            case R.id.buy:
                if (AppUtils.isLogin()) {
                    // A SKU is required, because goSubmitOrder reads selectSku's fields with no
                    // null check.
                    if (selectSku != null) {
                        goSubmitOrder();
                    }
                } else {
                    ToolbarFragmentActivity.createFragment(SelectSpecActivity.this, LoginFragment.class);
                    finish();
                }
                //点击了提交订单
                break;
            case R.id.close:
                finish();
                break;
            // The mode buttons only set isEnoughBuy, and changeSaleType does the restyling and the
            // recalculation.
            case R.id.tvBtnAll:
                isEnoughBuy = true;
                changeSaleType();
                break;
            case R.id.tvBtnLease:
                isEnoughBuy = false;
                changeSaleType();
                break;
        }
    }

    /**
     * Marks the active mode button, shows the lease picker and hides add-to-cart in lease mode,
     * relabels the buy button, then recomputes the total with the new formula.
     */
    private void changeSaleType() {
        if (isEnoughBuy) {
            tvBtnAll.setBackgroundResource(R.drawable.button_primary);
            tvBtnAll.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            tvBtnLease.setBackgroundResource(R.drawable.button_accent);
            tvBtnLease.setTextColor(ContextCompat.getColor(this, R.color.colorText));
            itemLease.setVisibility(View.GONE);
            tvAddCart.setVisibility(View.VISIBLE);
            tvBuy.setText(R.string.buy_now);
        } else {
            tvBtnLease.setBackgroundResource(R.drawable.button_primary);
            tvBtnLease.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            tvBtnAll.setBackgroundResource(R.drawable.button_accent);
            tvBtnAll.setTextColor(ContextCompat.getColor(this, R.color.colorText));
            itemLease.setVisibility(View.VISIBLE);
            tvAddCart.setVisibility(View.GONE);
            tvBuy.setText(R.string.lease);
        }
        calculateSelectTotal();
    }

    @Override
    public void goBack() {
        finish();
    }

    /**
     * Presenter requests show no loading indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Packs the product and the selected SKU into a one-item cart list as JSON under INTENT_KEY1,
     * with the quantity inside the item, and opens order submission. In lease mode the plan JSON
     * and the period count follow under INTENT_KEY3 and INTENT_KEY4. If the user is not logged in
     * it opens the login page without closing this screen.
     */
    private void goSubmitOrder() {
        if (AppUtils.isLogin()) {
            Bundle bundle = new Bundle();
            List<CartListItem> dataList = new ArrayList<>();
            CartGoodsSpu cartGoodsSpu = new CartGoodsSpu(goodsDetail.getId(), goodsDetail.getName(), goodsDetail.getPicUrl());
            CartGoodsSku cartGoodsSku = new CartGoodsSku(selectSku.getId(), selectSku.getPicUrl(), selectSku.getPrice(), (int) selectSku.getStock(), selectSku.getProperties());
            dataList.add(new CartListItem(-1, buyNumber, false, cartGoodsSpu, cartGoodsSku));
            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(dataList));
            Log.e("SelectSpecActivity", "goSubmitOrder: isEnoughBuy:" + isEnoughBuy + " ,leasePeriod:" + leasePeriod);
            if (!isEnoughBuy) {
                bundle.putString("INTENT_KEY3", FastjsonUtils.toString(selectLeasePlan));
                bundle.putInt("INTENT_KEY4", leasePeriod);
            }
            ToolbarFragmentActivity.createFragment(SelectSpecActivity.this, SubmitOrderFragment.class, bundle);
        } else {
            ToolbarFragmentActivity.createFragment(SelectSpecActivity.this, LoginFragment.class);
        }
    }
}
