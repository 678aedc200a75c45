/*
 * Shows one order's address, goods, price summary and payment options in a single RecyclerView,
 * then pays it. initData reads the order id from the arguments and asks the presenter for the
 * order detail. setOrderDetail fills the adapters and requests the pay info, and setPaymentInfo
 * starts the pay countdown from its expiry time. The confirm button submits a pay order for the
 * selected channel, and setPayOrderInfo passes the returned content to PayManager. PayHandler gets
 * the result, and on success it posts Event.PaySuccess, which onSubscribeEvent answers by
 * finishing. initData relies on the adapters that initView creates.
 */
package com.callerix.gbzz.fragment.select_pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.OrderDetailResult;
import com.callerix.gbzz.bean.OrderGoodsItem;
import com.callerix.gbzz.bean.OrderPayInfo;
import com.callerix.gbzz.bean.OrderSettlementPrice;
import com.callerix.gbzz.bean.PayItem;
import com.callerix.gbzz.bean.PayOrderInfo;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.gbzz.kit.CountDownTimerUtils;
import com.callerix.gbzz.kit.L;
import com.callerix.gbzz.kit.pay.AliPayHelper;
import com.callerix.gbzz.kit.pay.PayManager;
import com.callerix.kit.DPUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.adapter.recyclerview.BaseVLayoutAdapter;
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.callerix.ui.adapter.recyclerview.ViewHolder;
import com.callerix.ui.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPayFragment extends BaseFragment<SelectPayPresenter> implements SelectPayView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sure_btn)
    Button btnSure;
    @BindView(R.id.llayRemainTime)
    LinearLayout llayRemainTime; //剩余时间控件
    @BindView(R.id.tvRemainTime)
    AppCompatTextView tvRemainTime; //剩余时间
    /**
     * Drives tvRemainTime through TickListener once setPaymentInfo starts it with a number of
     * seconds.
     */
    private CountDownTimerUtils countDownTimeUtils; //倒计时工具
    BaseVLayoutAdapter<OrderGoodsItem> mCartAdapter;
    BaseVLayoutAdapter<OrderSettlementPrice> mSumFeeAdapter;
    BaseVLayoutAdapter<PayItem> mPayAdapter;
    BaseVLayoutAdapter<AddressItem> mAddressAdapter;
    /**
     * Null until setOrderDetail runs. onSingleSelect and onClick both check it before using the
     * pay-order id.
     */
    OrderDetailResult orderDetail; //订单详情
    OrderPayInfo paymentInfo; //订单支付信息
    /**
     * Parsed from the arguments, and only its id is used, to request the order detail.
     */
    CreateOrderResult mOrder;
    private PayManager payManager; //支付管理类
    private PayHandler payHandler; //支付结果回调
    /**
     * These mode values are matched by getPayChannel and setPayOrderInfo, and PayItem.mode holds
     * one of them.
     */
    private final int PAY_MODE_ALIPAY = 1, PAY_MODE_WECHAT = 2; //支付方式
    /**
     * Starts at Alipay to match the one default pay row, so selecting that row does not refetch
     * the pay info.
     */
    private int payMode = PAY_MODE_ALIPAY; //选中的支付方式


    @Override
    public void initView(Bundle savedInstanceState) {
        countDownTimeUtils = new CountDownTimerUtils();
        // The listener is set here, before setPaymentInfo can start the countdown.
        countDownTimeUtils.setCountListener(new TickListener());

        payHandler = new PayHandler(requireContext());

        SingleLayoutHelper addressLayoutHelper = new SingleLayoutHelper();
        // The address block hides the arrow and the default tag. It shows "name , mobile" on one
        // line and "area detail" on the next.
        mAddressAdapter = new BaseVLayoutAdapter<AddressItem>(addressLayoutHelper, R.layout.item_address_cart) {
            @Override
            protected void convert(ViewHolder holder, AddressItem data, int position) {
                TextView tvReceiverInfo = holder.findViewById(R.id.tvReceiverInfo);
                TextView tvAddressInfo = holder.findViewById(R.id.tvAddressInfo);
                ImageView ivRight = holder.findViewById(R.id.right_image);
                ivRight.setVisibility(View.GONE);
                LinearLayout llayIsDefault = holder.findViewById(R.id.llayIsDefault);
                llayIsDefault.setVisibility(View.GONE);
                tvReceiverInfo.setText(data.getName() + " , " + data.getMobile());
                tvAddressInfo.setText(String.format("%s %s", data.getAreaName(), data.getDetailAddress()));
            }
        };

        LinearLayoutHelper cartLayoutHelper = new LinearLayoutHelper();
        // The 10dp value is the cart block's top and bottom margin, and it is reused below the
        // price summary.
        int marginTop = DPUtils.dp2px(getResources(), 10);
        cartLayoutHelper.setMargin(0, marginTop, 0, marginTop);
        cartLayoutHelper.setDividerHeight(DPUtils.dp2px(getResources(), 1));
        // Items are 1dp apart and the layout background uses the line colour, so the gaps read as
        // divider lines.
        cartLayoutHelper.setBgColor(AppUtils.getColor(R.color.colorLine));
        mCartAdapter = new BaseVLayoutAdapter<OrderGoodsItem>(cartLayoutHelper, R.layout.item_submit_order) {
            @Override
            protected void convert(ViewHolder holder, OrderGoodsItem data, int position) {
                ImageView imageView = holder.findViewById(R.id.select);
                imageView.setVisibility(View.GONE);

                ImageView image = holder.findViewById(R.id.image);
                TextView spec_values = holder.findViewById(R.id.spec_values);
                TextView name = holder.findViewById(R.id.name);
                TextView tvPrice = holder.findViewById(R.id.price);
                TextView tvCount = holder.findViewById(R.id.tvCount);

                // Builds the spec line from the properties. A lease item adds "·lease·<type
                // label>×<period><unit>", for example a lease period of 3 gives "…×3…". Any other
                // item adds "·" and the buy-for-enough text.
                StringBuilder bld = new StringBuilder();
                String properties = AppUtils.loadGoodsProperties(data.getProperties());
                bld.append(properties);
                if (data.getLeasePeriod() != null) {
                    bld.append("·").append(getString(R.string.lease)).append("·")
                            .append(AppUtils.getLeaseTypeLabel(requireContext(), data.getLeasePeriodType()))
                            .append("×").append(data.getLeasePeriod()).append(getString(R.string.lease_period));
                } else {
                    bld.append("·").append(getString(R.string.buy_for_enough));
                }

                spec_values.setText(bld);
                name.setText(data.getSpuName());

                tvPrice.setText(AppUtils.toRMBFormat(data.getPayPrice()));
                tvCount.setText(String.valueOf(data.getCount()));
                AppUtils.loadImage(data.getPicUrl(), image, R.mipmap.default_image);
            }
        };

        SingleLayoutHelper sumFeeLayoutHelper = new SingleLayoutHelper();
        sumFeeLayoutHelper.setMargin(0, 0, 0, marginTop);
        mSumFeeAdapter = new BaseVLayoutAdapter<OrderSettlementPrice>(sumFeeLayoutHelper, R.layout.item_sum_fee) {
            @Override
            protected void convert(ViewHolder holder, OrderSettlementPrice data, int position) {
                TextView tvOrgPrice = holder.findViewById(R.id.tvOrgPrice);
                TextView tvFreight = holder.findViewById(R.id.tvFreight);//运费
                TextView tvPayPrice = holder.findViewById(R.id.tvPayPrice);
                TextView labelOrgPrice = holder.findViewById(R.id.labelOrgPrice);
                LinearLayout llayFreight = holder.findViewById(R.id.llayFreight);


                // A nonzero lease price replaces the goods total and its label, so lease orders
                // show the lease total instead.
                if (data.getLeasePrice() != 0) {
                    tvOrgPrice.setText(AppUtils.toRMBFormat(data.getLeasePrice()));
                    labelOrgPrice.setText(R.string.lease_total_money);
                } else {
                    tvOrgPrice.setText(AppUtils.toRMBFormat(data.getTotalPrice()));
                    labelOrgPrice.setText(R.string.goods_total_money);
                }
                // The freight row is shown only for delivery type 1. While orderDetail is null the
                // row keeps its current visibility, but the freight amount is still set.
                if (orderDetail != null) {
                    if (orderDetail.getDeliveryType() == 1) {
                        llayFreight.setVisibility(View.VISIBLE);
                    } else {
                        llayFreight.setVisibility(View.GONE);
                    }
                }
                tvFreight.setText(AppUtils.toRMBFormat(data.getDeliveryPrice()));
                tvPayPrice.setText(AppUtils.toRMBFormat(data.getPayPrice()));
            }
        };

        SingleLayoutHelper payLayoutHelper = new SingleLayoutHelper();
        payLayoutHelper.setMargin(0, 0, 0, DPUtils.dp2px(getResources(), 1));
        mPayAdapter = new BaseVLayoutAdapter<PayItem>(payLayoutHelper, R.layout.item_pay) {
            @Override
            protected void convert(ViewHolder holder, PayItem data, int position) {
                ImageView select = holder.findViewById(R.id.select);
                ImageView icon = holder.findViewById(R.id.icon);
                TextView textView = holder.findViewById(R.id.title);
                // The check icon follows isSelect, which onSingleSelect keeps true for exactly the
                // clicked row.
                if (data.isSelect) {
                    select.setImageResource(R.mipmap.icon_checked);
                } else {
                    select.setImageResource(R.mipmap.check_normal);
                }
                icon.setImageResource(data.icon);
                textView.setText(data.title);
            }

            @Override
            protected void onItemClick(View v, PayItem data, int position) {
                super.onItemClick(v, data, position);
                // A tap on a pay row selects it and may refetch the pay info.
                onSingleSelect(data);
            }
        };

        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(RecyclerView.VERTICAL, DPUtils.dp2px(getResources(), 1)));
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        // The order of addAdapter calls is the order on screen: address, goods, price summary,
        // payment options.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(mAddressAdapter);
        delegateAdapter.addAdapter(mCartAdapter);
        delegateAdapter.addAdapter(mSumFeeAdapter);
        delegateAdapter.addAdapter(mPayAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public SelectPayPresenter createPresenter() {
        // The presenter gets the model for network calls and this fragment as the view it reports
        // back to.
        return new SelectPayPresenter(new SelectPayModel(), this);
    }

    @Override
    public void initData() {
        // Registers this fragment for EventBus so onSubscribeEvent receives PaySuccess.
        setSupportEventBus();
        getToolbar().setTitle("选择支付方式");

        Bundle args = getArguments();
        String detailJson;
        if (args != null) {
            // INTENT_KEY1 holds a CreateOrderResult as JSON, and its id is used to request the
            // order detail.
            detailJson = args.getString("INTENT_KEY1");
            mOrder = FastjsonUtils.toObject(detailJson, CreateOrderResult.class);
            getPresenter().getOrderDetail(mOrder.getId());

            //地址数据
            if (args.containsKey("INTENT_KEY3")) {
                String addressJson = args.getString("INTENT_KEY3");
                List<AddressItem> addressItems = FastjsonUtils.toList(addressJson, AddressItem.class);
                mAddressAdapter.replaceAll(addressItems);
            }
        }

        //默认选中支付宝
        PayItem payItem = new PayItem();
        payItem.isSelect = true;
        payItem.icon = R.mipmap.alipay;
        payItem.title = "支付宝";
        payItem.mode = PAY_MODE_ALIPAY;
        List<PayItem> payItems = new ArrayList<>();
        payItems.add(payItem);
        mPayAdapter.replaceAll(payItems);
    }

    /**
     * Runs on the main thread and closes the screen after PayHandler posts a payment success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.PaySuccess event) {
        finish();
    }


    public void onSingleSelect(PayItem data) {
        L.INSTANCE.e("onSingleSelect:" + data.title, "SelectPayFragment");
        //如果两次选择的支付方式不一致，则重新获取支付信息
        if (data.mode != payMode && orderDetail != null) {
            getPresenter().getOrderPayInfo(orderDetail.getPayOrderId());
        }
        payMode = data.mode;

        // Single selection: the row that equals the clicked item is marked, all others are
        // cleared, and the list is redrawn.
        for (PayItem item : mPayAdapter.getData()) {
            if (item.equals(data)) {
                item.isSelect = true;
            } else {
                item.isSelect = false;
            }
        }
        mPayAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Skipped when the fragment is not added, because getString needs an attached context.
        if (isAdded()) {
            startLoading(getString(R.string.requesting));
        }
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void showError(String error) {
        // A null or empty error shows no toast.
        if (error != null && !error.isEmpty()) {
            ToastHelper.showToast(error);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_select_pay;
    }

    @Override
    public void setOrderDetail(OrderDetailResult orderDetail) {
        // The detail is stored before anything else, so onClick and onSingleSelect can use its
        // pay-order id. Fetching the pay info then leads to setPaymentInfo.
        this.orderDetail = orderDetail;
        if (orderDetail != null) {
            getPresenter().getOrderPayInfo(this.orderDetail.getPayOrderId());
        }
        mCartAdapter.replaceAll(orderDetail.getItems());
        List<AddressItem> addressItems = new ArrayList<>();
        // The address card is built from the receiver fields only when an area id exists.
        // Otherwise the empty list clears any address that came from the arguments.
        if (orderDetail.getReceiverAreaId() != null) {
            addressItems.add(new AddressItem(orderDetail.getReceiverName(), "", orderDetail.getReceiverMobile(), orderDetail.getReceiverAreaId(), orderDetail.getReceiverDetailAddress(), false, 0L, orderDetail.getReceiverAreaName()));
        }
        mAddressAdapter.replaceAll(addressItems);

        // A one-element list makes the summary adapter draw a single price card from the detail's
        // prices.
        List<OrderSettlementPrice> sumFees = new ArrayList<>();
        sumFees.add(new OrderSettlementPrice(orderDetail.getTotalPrice(), orderDetail.getDiscountPrice(), orderDetail.getDeliveryPrice(),
                orderDetail.getCouponPrice(), orderDetail.getPointPrice(), orderDetail.getVipPrice(),orderDetail.getPayPrice(),orderDetail.getLeasePrice()));
        mSumFeeAdapter.replaceAll(sumFees);
    }


    @OnClick({R.id.sure_btn})
    public void onClick() {
        // Submitting needs the pay-order id from the detail. Before the detail arrives, a toast is
        // shown instead.
        if(orderDetail!=null){
            getPresenter().submitPayOrder(orderDetail.getPayOrderId(), getPayChannel(payMode));
        }else {
            ToastHelper.showToast(R.string.pay_order_id_is_empty);
        }
    }

    /**
     * Mode 2 maps to "wx_app", and any other mode, including 1, maps to "alipay_app".
     */
    private String getPayChannel(int mode) {
        switch (mode) {
            case PAY_MODE_WECHAT:
                return "wx_app";
            default:
                return "alipay_app";
        }
    }

    @Override
    public void setPaymentInfo(OrderPayInfo orderPayInfo) {
        paymentInfo = orderPayInfo;
        //设置剩余支付时间
        long remainPayTimeStamp = (orderPayInfo.getExpireTime() - System.currentTimeMillis()) / 1000;
        Log.e("SelectPayFragment", "setOrderDetail:remainPayTime: " + remainPayTimeStamp);
        // At zero or below, the countdown never starts, the button stays disabled and the bar
        // shows the time-out text.
        if (remainPayTimeStamp > 0) {
            btnSure.setEnabled(true);
            llayRemainTime.setVisibility(View.VISIBLE);
            // The countdown takes whole seconds, so the long value is cast to int.
            countDownTimeUtils.start((int) remainPayTimeStamp);
        } else {
            btnSure.setEnabled(false);
            llayRemainTime.setVisibility(View.VISIBLE);
            tvRemainTime.setText(R.string.pay_out_time);
        }
    }

    @Override
    public void setPayOrderInfo(PayOrderInfo payOrderInfo) {
        // The PayManager is created on the first pay order and reused for later ones.
        if (payManager == null) {
            payManager = new PayManager(requireActivity());
        }
        // Same mapping as getPayChannel. It reads payMode when the pay order arrives, not when
        // the submit was sent.
        String channel = payMode == PAY_MODE_WECHAT ? "wx_app" : "alipay_app";
        // The server's display content goes to PayManager with payHandler, which is where
        // handleMessage receives the result.
        payManager.payOrder(payOrderInfo.getDisplayContent(), payHandler, channel);
    }

    @Override
    public void onDestroy() {
        // Drops pending pay-result messages so none are handled after the fragment is destroyed.
        payHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a detach before initView has created the timer.
        if (countDownTimeUtils != null) {
            countDownTimeUtils.cancel();
        }
    }

    @Override
    public void alipayResult(final String result) {
    }

    /**
     * An inner class, so it reads the fragment's views and strings directly.
     */
    class TickListener implements CountDownTimerUtils.CountListener {

        /**
         * Hours and minutes appear only when above zero, and each is zero-padded to two digits.
         * Seconds always appear. 3725 gives hour 1, minute 2, second 5, so "01h02m05s" with the
         * string units. 3605 skips the zero minutes and gives "01h05s".
         */
        private String getRemainTimeStr(int remainSeconds) {
            StringBuilder remainPayStr = new StringBuilder();
            int second = remainSeconds % 60;
            int minute = (remainSeconds / 60) % 60;
            // Hours are not wrapped, so 360000 seconds gives 100 hours.
            int hour = remainSeconds / 3600;
            if (hour > 0) {
                if (hour < 10) {
                    remainPayStr.append("0");
                }
                remainPayStr.append(hour).append(getString(R.string.hour));
            }
            if (minute > 0) {
                if (minute < 10) {
                    remainPayStr.append("0");
                }
                remainPayStr.append(minute).append(getString(R.string.minute));
            }
            if (second < 10) {
                remainPayStr.append("0");
            }
            remainPayStr.append(second).append(getString(R.string.second));
            return remainPayStr.toString();
        }

        @Override
        public void onStart(int remainSeconds) {
            tvRemainTime.setText(getRemainTimeStr(remainSeconds));
        }

        @Override
        public void onTick(int remainSeconds) {
            tvRemainTime.setText(getRemainTimeStr(remainSeconds));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, submitting is disabled and the cancelled status is shown.
            // Exceptions from touching the views are ignored.
            try {
                btnSure.setEnabled(false);
                tvRemainTime.setText(R.string.status_canceled);
            } catch (Exception e) {

            }
        }

        @Override
        public void onCancel() {
            try {
                tvRemainTime.setText(R.string.status_canceled);
            } catch (Exception e) {

            }
        }
    }

    /**
     * A static class with a weak reference, so queued messages do not keep the context alive.
     */
    private static class PayHandler extends Handler {
        private WeakReference<Context> weakContext;

        public PayHandler(Context activity) {
            this.weakContext = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // A message is dropped if the context has already been collected.
            Context currentContext = weakContext.get();
            super.handleMessage(msg);
            if (currentContext != null) {
                switch (msg.what) {
                    // Message 1 carries a map with resultStatus and memo. A status equal to
                    // AliPayHelper's success value toasts success and posts PaySuccess, which
                    // finishes the fragment.
                    case 1: {
                        HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                        String resultStatus = map.get("resultStatus");
                        String message = map.get("memo");
                        if (AliPayHelper.Companion.getSuccess().equals(resultStatus)) {
                            ToastHelper.showToast(R.string.pay_success);
                            EventBus.getDefault().post(new Event.PaySuccess());
                        } else {
                            // A non-success result shows the memo only when it is not empty.
                            if (!message.isEmpty()) {
                                ToastHelper.showToast(message);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
