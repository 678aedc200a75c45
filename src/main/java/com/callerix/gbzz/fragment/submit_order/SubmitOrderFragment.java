/*
 * Shows a checkout screen as one RecyclerView stacking four sections: address row, ordered items,
 * price summary and delivery-method selector. initData reads the arguments (cart items, an
 * optional lease plan and period, an optional address), then uses the given address or asks the
 * presenter for the default one. setAddress starts a settlement calculation, and its result fills
 * the price section; switching delivery method or receiving a SelectAddressEvent runs the
 * calculation again. Submitting checks the address, needs a cached settlement result, builds the
 * order from that result, and on success posts the cart ids over EventBus and opens the pay
 * screen.
 */
package com.callerix.gbzz.fragment.submit_order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.CartListItem;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.CreateOrderSkuItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.LeasePlanItem;
import com.callerix.gbzz.bean.OrderSettlementPrice;
import com.callerix.gbzz.bean.OrderSettlementResult;
import com.callerix.gbzz.bean.SettlementResultSkuItem;
import com.callerix.gbzz.fragment.address.AddressFragment;
import com.callerix.gbzz.fragment.select_pay.SelectPayFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.gbzz.kit.L;
import com.callerix.gbzz.network.requestbean.OrderSettlementCalculateReq;
import com.callerix.kit.DPUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.adapter.recyclerview.BaseVLayoutAdapter;
import com.callerix.ui.adapter.recyclerview.ViewHolder;
import com.callerix.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the checkout MVP pair; the presenter answers asynchronously through setAddress,
 * setSettlementInfo, goPay and showError.
 */
public class SubmitOrderFragment extends BaseFragment<SubmitOrderPresenter> implements SubmitOrderView {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Merges the four section adapters; the order of addAdapter calls in initView is the order on
     * screen.
     */
    DelegateAdapter mAdapter;
    /** 当前用户选择的租赁期数，买断时为0 **/
    private int leasePeriod = 0;
    /** 当前用户选择收货方式（1：物流，2：自提） **/
    private int selectDeliveryMethod = 1;

    /** 地址栏--收货人信息适配器 **/
    BaseVLayoutAdapter<AddressItem>     mAddressAdapter;
    /**
     * Items being ordered; their data feeds the item rows, every settlement request and the ids
     * posted after an order is created.
     */
    BaseVLayoutAdapter<CartListItem>    mCartAdapter;
    /**
     * Holds at most one price summary, replaced by a one-item list each time a settlement result
     * arrives; it is empty until then.
     */
    BaseVLayoutAdapter<OrderSettlementPrice>     mSumFeeAdapter;
    /** 选择配送方式（物流或自提）适配器 **/
    BaseVLayoutAdapter<Integer>     mDeliveryAdapter;


    /** 以下是必要的结算相关数据，订单结算信息，租赁套餐**/
    OrderSettlementResult   settlementResult;
    /**
     * Set only when the arguments carry INTENT_KEY3; when non-null, item prices, the price label
     * and both requests switch to lease mode.
     */
    private LeasePlanItem leasePlanItem;

    /** 用于渲染的收货地址集合，因为地址默认一般只有一个 **/
    private List<AddressItem>   addressList = new ArrayList<>();

    /**
     * Builds the section adapters with empty data; initData and setAddress fill them later, so the
     * adapters must exist before those run.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化Layout适配器
        SingleLayoutHelper layoutInfo = new SingleLayoutHelper();
        // Single-row section whose data is addressList, or an empty list while self-pickup is
        // chosen.
        mAddressAdapter = new BaseVLayoutAdapter<AddressItem>(layoutInfo, R.layout.item_address_cart) {
            @Override
            protected void convert(ViewHolder holder, AddressItem address, int position) {
                ViewGroup rootLayout = holder.findViewById(R.id.root_layout);
                TextView tvReceiverInfo = holder.findViewById(R.id.tvReceiverInfo);
                TextView tvAddressInfo = holder.findViewById(R.id.tvAddressInfo);
                // An id of -1 marks the placeholder that setAddress inserts when no address is
                // known; that row shows a prompt instead of receiver details.
                if (address.getId() != -1) {
                    //已选有效收货地址
                    rootLayout.setBackgroundResource(R.color.colorOrange);
                    tvReceiverInfo.setVisibility(View.VISIBLE);
                    String receiverInfo = address.getName() + " , " + address.getMobile();
                    tvReceiverInfo.setText(receiverInfo);
                    tvAddressInfo.setText(String.format("%s %s", address.getAreaName(), address.getDetailAddress()));

                    View llayIsDefault = holder.findViewById(R.id.llayIsDefault);
                    ImageView ivDefault = holder.findViewById(R.id.ivDefault);
                    TextView tvDefault = holder.findViewById(R.id.tvDefault);
                    // Shows the default badge only for the user's default address; the icon and
                    // colour still change in the hidden case.
                    if (address.getDefaultStatus()) {
                        llayIsDefault.setVisibility(View.VISIBLE);
                        ivDefault.setImageResource(R.mipmap.icon_checked);
                        tvDefault.setText("默认");
                        tvDefault.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_normal));
                    } else {
                        llayIsDefault.setVisibility(View.GONE);
                        ivDefault.setImageResource(R.mipmap.check_normal);
                        tvDefault.setText("默认");
                        tvDefault.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray));
                    }
                } else {
                    tvReceiverInfo.setVisibility(View.GONE);
                    holder.findViewById(R.id.llayIsDefault).setVisibility(View.GONE);
                    tvAddressInfo.setText(R.string.please_select_receive_address);
                }
            }

            @Override
            protected void onItemClick(View v, AddressItem item, int position) {
                super.onItemClick(v, item, position);
                //跳转地址管理页面
                Bundle bundle = new Bundle();
                // Sends the tapped row, the -1 placeholder included, to AddressFragment as JSON
                // under INTENT_KEY1.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                ToolbarFragmentActivity.createFragment(requireContext(), AddressFragment.class, bundle);
            }
        };

        LinearLayoutHelper cartLayoutInfo = new LinearLayoutHelper();
        // Ten dp in pixels, reused as the margin for the items, price and delivery sections.
        int dp_10 = DPUtils.dp2px(getResources(), 10);
        cartLayoutInfo.setMargin(0, dp_10, 0, dp_10);
        // One-pixel-dp gaps between item rows show the colorLine background as dividers.
        cartLayoutInfo.setDividerHeight(DPUtils.dp2px(getResources(), 1));
        cartLayoutInfo.setBgColor(AppUtils.getColor(R.color.colorLine));
        mCartAdapter = new BaseVLayoutAdapter<CartListItem>(cartLayoutInfo, R.layout.item_submit_order) {
            @Override
            protected void convert(ViewHolder holder, CartListItem item, int position) {
                ImageView ivSelect = holder.findViewById(R.id.select);
                // The selection checkbox is hidden on this screen, so the checked or unchecked
                // icon set just below never shows.
                ivSelect.setVisibility(View.GONE);
                ImageView ivImage = holder.findViewById(R.id.image);
                TextView tvSpecValues = holder.findViewById(R.id.spec_values);
                TextView tvName = holder.findViewById(R.id.name);
                TextView tvPrice = holder.findViewById(R.id.price);
                TextView tvCount = holder.findViewById(R.id.tvCount);
                TextView tvLeaseTag = holder.findViewById(R.id.leaseTag);

                if (item.getSelected()) {
                    ivSelect.setImageResource(R.mipmap.check_pressed);
                } else {
                    ivSelect.setImageResource(R.mipmap.check_normal);
                }

                //设置商品价格，并将商品规格添加到规格父控件中
                StringBuilder stringBuilder = new StringBuilder(getString(R.string.selected_dot));
                // Spec text starts with the selected label and the SKU values, then gets a lease
                // or buyout suffix below.
                stringBuilder.append(AppUtils.loadCartItemSku(item.getSku()));

                // Lease mode whenever a lease plan was passed in; otherwise the item is a buyout.
                if (leasePlanItem != null) {
                    tvLeaseTag.setVisibility(View.VISIBLE);
                    //包含租赁信息，价格为（每期租金×期数+押金）×数量
                    // 展示：商品规格·租赁·租赁方案类型×租赁期数×数量
                    stringBuilder.append("·")
                            .append(getString(R.string.lease))
                            .append("·")
                            .append(AppUtils.getLeaseTypeLabel(requireContext(), leasePlanItem.getLeasePeriodType()))
                            .append("×")
                            .append(leasePeriod)
                            .append(getString(R.string.lease_period))
                            .append("×")
                            .append(item.getCount());
                    // Example: per-period price 1000, 6 periods, deposit 2000 and count 2 give
                    // (1000×6+2000)×2 = 16000 before formatting; with 0 periods only deposit×count
                    // remains.
                    long leasePrice = (leasePlanItem.getPeriodPrice() * leasePeriod + leasePlanItem.getLeaseDeposit()) * item.getCount();
                    tvPrice.setText(AppUtils.toRMBFormat(leasePrice));
                } else {
                    //单买，买断，标签不需要显示
                    tvLeaseTag.setVisibility(View.GONE);
                    // 商品价格就是当前所选sku的价格
                    stringBuilder.append("·")
                            .append(getString(R.string.buy_for_enough))
                            .append("×")
                            .append(item.getCount());
                    // Buyout shows the SKU unit price; the count appears separately in the spec
                    // text and in tvCount.
                    tvPrice.setText(AppUtils.toRMBFormat(item.getSku().getPrice()));
                }
                tvSpecValues.setText(stringBuilder);
                tvName.setText(item.getSpu().getName());
                tvCount.setText(String.valueOf(item.getCount()));
                //加载图片
                AppUtils.loadImage(item.getSpu().getPicUrl(), ivImage);
            }
        };

        // 加载显示：商品价格，运费合计，共计付款
        SingleLayoutHelper sumFeeLayoutInfo = new SingleLayoutHelper();
        sumFeeLayoutInfo.setMargin(0, 0, 0, dp_10);
        mSumFeeAdapter = new BaseVLayoutAdapter<OrderSettlementPrice>(sumFeeLayoutInfo, R.layout.item_sum_fee) {
            @Override
            protected void convert(ViewHolder holder, OrderSettlementPrice fee, int position) {
                TextView tvOrgPrice = holder.findViewById(R.id.tvOrgPrice);
                TextView tvFreight = holder.findViewById(R.id.tvFreight);
                TextView tvPayPrice = holder.findViewById(R.id.tvPayPrice);
                View llayFreight = holder.findViewById(R.id.llayFreight);
                TextView labelOrgPrice = holder.findViewById(R.id.labelOrgPrice);

                // In lease mode the first amount is the server's lease price under the lease
                // label, otherwise its total goods price.
                if (leasePlanItem != null) {
                    tvOrgPrice.setText(AppUtils.toRMBFormat(fee.getLeasePrice()));
                    labelOrgPrice.setText(R.string.lease_total_money);
                } else {
                    tvOrgPrice.setText(AppUtils.toRMBFormat(fee.getTotalPrice()));
                    labelOrgPrice.setText(R.string.goods_total_money);
                }
                tvFreight.setText(AppUtils.toRMBFormat(fee.getDeliveryPrice()));
                tvPayPrice.setText(AppUtils.toRMBFormat(fee.getPayPrice()));
                // The freight row shows only for logistics (1); any other method hides it.
                if (selectDeliveryMethod == 1) {
                    llayFreight.setVisibility(View.VISIBLE);
                } else {
                    llayFreight.setVisibility(View.GONE);
                }
            }
        };

        //选择配送方式列表项
        SingleLayoutHelper singleLayoutInfo = new SingleLayoutHelper();
        singleLayoutInfo.setMargin(0, 0, 0, dp_10);
        // Its data is a one-item list holding the current delivery method, so the single row
        // redraws whenever that list is replaced.
        mDeliveryAdapter = new BaseVLayoutAdapter<Integer>(singleLayoutInfo, R.layout.item_select_delivery) {

            @Override
            protected void convert(ViewHolder holder, Integer item, int position) {
                ImageView ivCheckedWuliu = holder.findViewById(R.id.ivCheckedWuliu);
                ImageView ivCheckedZiti = holder.findViewById(R.id.ivCheckedZiti);
                View llayTypeWuliu = holder.findViewById(R.id.llayTypeWuliu);
                View llayTypeZiTi = holder.findViewById(R.id.llayTypeZiTi);

                // A value of 1 checks logistics; any other value checks self-pickup.
                if (item == 1) {
                    ivCheckedWuliu.setImageResource(R.mipmap.icon_checked);
                    ivCheckedZiti.setImageResource(R.mipmap.check_normal);
                } else {
                    ivCheckedZiti.setImageResource(R.mipmap.icon_checked);
                    ivCheckedWuliu.setImageResource(R.mipmap.check_normal);
                }
                // Listeners are attached on every bind; each reads the fragment's
                // selectDeliveryMethod, not the bound item.
                llayTypeWuliu.setOnClickListener(v -> {
                    //切换为物流之后，恢复收货地址并重新计算订单结算信息
                    if (selectDeliveryMethod != 1) {
                        selectDeliveryMethod = 1;
                        // Restores the address row from addressList, which self-pickup leaves
                        // untouched.
                        mAddressAdapter.replaceAll(addressList);
                        List<Integer> wuliu = new ArrayList<>();
                        wuliu.add(selectDeliveryMethod);
                        mDeliveryAdapter.replaceAll(wuliu);

                        // Delivery method is part of the settlement request, so prices are fetched
                        // again after each switch.
                        calculateSettlementInfo();
                    }
                });
                llayTypeZiTi.setOnClickListener(v -> {
                    //切换到自提，需要清除收货地址
                    if (selectDeliveryMethod != 2) {
                        selectDeliveryMethod = 2;
                        // Only the row is emptied; addressList keeps the last address so switching
                        // back to logistics can restore it.
                        mAddressAdapter.replaceAll(new ArrayList<>());
                        List<Integer> wuliu = new ArrayList<>();
                        wuliu.add(selectDeliveryMethod);
                        mDeliveryAdapter.replaceAll(wuliu);

                        calculateSettlementInfo();
                    }
                });
            }
        };

        //主布局管理器，给RecycleView设置
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(requireContext());
        // VirtualLayoutManager must be set on the RecyclerView and given to DelegateAdapter so
        // each section's layout helper is applied.
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DelegateAdapter(layoutManager);
        mAdapter.addAdapter(mAddressAdapter);
        mAdapter.addAdapter(mCartAdapter);
        mAdapter.addAdapter(mSumFeeAdapter);
        mAdapter.addAdapter(mDeliveryAdapter);
        //给RecycleView设置适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        getToolbar().setTitle("提交订单");
        //订单数据解析
        if (getArguments().containsKey("INTENT_KEY3")) {
            leasePlanItem = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY3"), LeasePlanItem.class);
            leasePeriod = getArguments().getInt("INTENT_KEY4", 0);
        }
        // Items are loaded before the address is handled, because setAddress at once runs
        // calculateSettlementInfo, which reads the item adapter.
        List<CartListItem> suggestOrderItems = FastjsonUtils.toList(getArguments().getString("INTENT_KEY1"), CartListItem.class);
        mCartAdapter.replaceAll(suggestOrderItems);
        if (getArguments().containsKey("INTENT_KEY2")) {
            AddressItem selectAddress = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY2"), AddressItem.class);
            // An address that fails to parse falls back to fetching the default, the same as no
            // address argument at all.
            if (selectAddress != null) {
                setAddress(selectAddress);
            } else {
                //获取默认地址
                getPresenter().getDefaultAddress();
            }
        } else {
            //获取默认地址
            getPresenter().getDefaultAddress();
        }

        Log.e("SubmitOrder", "initData: leasePeriod: " + leasePeriod);
        //修改选中物流配送方式
        List<Integer> wuliu = new ArrayList<>(1);
        wuliu.add(selectDeliveryMethod);
        mDeliveryAdapter.replaceAll(wuliu);
    }

    /** 创建presenter **/
    @Override
    public SubmitOrderPresenter createPresenter() {
        // Each fragment gets its own model and presenter, with itself as the view.
        return new SubmitOrderPresenter(new SubmitOrderModel(), this);
    }

    @Override
    public void setAddress(AddressItem address) {
        // addressList is shared with the logistics switch and calculateSettlementInfo, so it is
        // cleared and refilled in place rather than replaced.
        addressList.clear();
        if (address != null) {
            //若默认地址存在的话，有效地址向地址栏添加，并通知地址栏更新适配器
            addressList.add(address);
        } else {
            //若没有默认地址，需要向地址栏中添加一条无效地址信息
            AddressItem invalidAddress = new AddressItem("", "", "",
                    0L, "", false, -1L, "");
            // The -1 id makes the row show the prompt, and makes calculateSettlementInfo and
            // onClick treat the address as absent.
            addressList.add(invalidAddress);
        }
        //通知地址栏更新适配器数据
        mAddressAdapter.replaceAll(addressList);
        //获取到地址之后，需要重新计算订单结算信息
        calculateSettlementInfo();
    }

    @Override
    public void setSettlementInfo(OrderSettlementResult result) {
        L.INSTANCE.e("获取到订单结算信息", "SubmitOrderFragment");
        // Cached because onClick builds the order from this result, not from the cart adapter.
        settlementResult = result;
        updateMoneyInfo(result.getPrice());
    }

    /** 更新金额相关信息 **/
    private void updateMoneyInfo(OrderSettlementPrice sumInfo) {
        List<OrderSettlementPrice> list = new ArrayList<>();
        list.add(sumInfo);
        // Replacing with a one-item list keeps the price section at a single row.
        mSumFeeAdapter.replaceAll(list);
    }

    @Override
    public void showError(String message) {
        // Null or empty messages produce no toast.
        if (message != null && !message.isEmpty()) {
            ToastHelper.showToast(message);
        }
    }

    /** 用于计算获取订单结算信息 **/
    private void calculateSettlementInfo() {
        //商品数量集合
        List<CartListItem> goodsList = mCartAdapter.getData();
        List<CreateOrderSkuItem> cartItems = new ArrayList<>();
        for (CartListItem goods : goodsList) {
            // The request takes SKU id and count for every cart item; the third field is sent as
            // 0.
            cartItems.add(new CreateOrderSkuItem(goods.getSku().getId(), goods.getCount(), 0L));
        }
        // Reads addressList, not the adapter, so while self-pickup is selected the last chosen
        // address is still sent. It is empty until the default address has arrived.
        AddressItem address = addressList.isEmpty() ? null : addressList.get(0);
        Long addressId = null;
        String receiverName = "";
        String receiverMobile = "";
        // The placeholder (-1) or no address at all leaves addressId null and the receiver name
        // and mobile empty.
        if (address != null && address.getId() != -1) {
            addressId = address.getId();
            receiverName = address.getName();
            receiverMobile = address.getMobile();
        }

        //用于计算金额的数据
        String leasePeriod = null, leasePlanId = null;
        if (leasePlanItem != null) {
            leasePlanId = String.valueOf(leasePlanItem.getId());
            leasePeriod = String.valueOf(this.leasePeriod);
        }

        OrderSettlementCalculateReq req = new OrderSettlementCalculateReq(cartItems, addressId, receiverName, receiverMobile,
                false, selectDeliveryMethod, leasePeriod, leasePlanId, null);
        // The answer arrives later through setSettlementInfo or showError.
        getPresenter().calculateOrderSettlement(req);
    }

    /** 提交订单按钮点击事件 **/
    @OnClick(R.id.llayCommitOrder)
    public void onClick() {
        // First item of the address row. With logistics this is a real address, the -1
        // placeholder, or null while the default address has not arrived.
        AddressItem address = mAddressAdapter.getItem(0);

        //做一层数据校验，选择物流配送时需要判断地址是否为空
        if (selectDeliveryMethod == 1 && (address == null || address.getId() == -1)) {
            ToastHelper.showToast("请选择收货地址");
            //之后跳到地址选择页面
            Bundle bundle = new Bundle();
            AddressItem emptyAddress = new AddressItem("", "", "",
                    0L, "", false, -1L, "");
            // Opens AddressFragment with a blank placeholder (id -1) instead of a selected
            // address.
            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(emptyAddress));
            ToolbarFragmentActivity.createFragment(requireContext(), AddressFragment.class, bundle);
            return;
        }
        // With no settlement yet this only requests one and returns, so the user must tap again
        // once it has arrived.
        if (settlementResult == null) {
            //先获取结算信息，再创建订单
            calculateSettlementInfo();
            return;
        }
        //创建订单
        List<CreateOrderSkuItem> items = new ArrayList<>(settlementResult.getItems().size());
        // Items come from the server's settlement result, so the counts sent are those the server
        // priced.
        for (SettlementResultSkuItem skuItem : settlementResult.getItems()) {
            items.add(new CreateOrderSkuItem(skuItem.getSkuId(), skuItem.getCount(), null));
        }

        //租赁时长和套餐类型id
        String leasePeriod = "0";
        String packageId = "";
        if (leasePlanItem != null) {
            packageId = String.valueOf(leasePlanItem.getId());
            leasePeriod = String.valueOf(this.leasePeriod);
        }

        //结算信息中的收货地址，包括收货人，手机号
        Long addressId = null;
        String receiverName = null;
        String receiverMobile = null;
        // Receiver details come from the settlement result, not from the address row; with none
        // they stay null.
        AddressItem receiverAddress = settlementResult.getAddress();
        if (receiverAddress != null) {
            addressId = receiverAddress.getId();
            receiverName = receiverAddress.getName();
            receiverMobile = receiverAddress.getMobile();
        }
        getPresenter().createOrder(items, addressId, receiverName, receiverMobile,
                selectDeliveryMethod, leasePeriod, packageId);
    }

    @Override
    public void goPay(CreateOrderResult result) {
        //向购物车页面传递EventBus，用来更新购物车列表
        notifySubmitSuccess();
        //创建订单成功之后，跳转到选择支付方式页面并结束当前页面
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(result));
        // The address row's data goes along as a JSON list; it is empty while self-pickup is
        // chosen.
        bundle.putString("INTENT_KEY3", FastjsonUtils.toString(mAddressAdapter.getData()));
        ToolbarFragmentActivity.createFragment(requireContext(), SelectPayFragment.class, bundle);
        // Closes the checkout so that going back from the pay screen skips it.
        finish();
    }

    /**
     *  通知购物车页面更新，传递已下单的列表项id
     */
    private void notifySubmitSuccess() {
        Event.SubmitOrderSuccess submitOrderSuccess = new Event.SubmitOrderSuccess();
        List<CartListItem> suggestList = mCartAdapter.getData();
        StringBuilder ids = new StringBuilder();
        int listSize = suggestList.size();

        // Joins the cart item ids with commas, e.g. ids 5, 8 and 13 give "5,8,13"; an empty cart
        // posts an empty string.
        if (listSize > 0) {
            for (int i = 0; i < listSize; i++) {
                ids.append(suggestList.get(i).getId());
                if (i < listSize -1) {
                    ids.append(",");
                }
            }
            L.INSTANCE.e("待删除的id：" + ids, "SubmitOrderFragment");
        }

        submitOrderSuccess.ids = ids.toString();
        EventBus.getDefault().post(submitOrderSuccess);
    }

    /**
     * Runs on the main thread because setAddress updates the adapters and starts a new settlement
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAddressEvent event) {
        //处理选中地址事件，并向地址栏更新数据
        setAddress(event.address);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    public void hideLoading() {}
    @Override
    public void showLoading() {}
}
