/*
 * Three independent requests share one shape: showLoading, the model call, then hideLoading in
 * both callbacks before the view is told. A reply with data goes to the matching setter; otherwise
 * a fixed message or the server's error text goes to showError. The presenter keeps no state
 * between calls.
 */
package com.callerix.gbzz.fragment.select_pay;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.OrderDetailResult;
import com.callerix.gbzz.bean.OrderPayInfo;
import com.callerix.gbzz.bean.PayOrderInfo;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.ui.mvp.base.BasePresenter;

/**
 * Loads the order and its pay order, and submits the chosen pay channel. A result without data
 * is reported as an error, so the view setters always get a non-null value.
 */
public class SelectPayPresenter extends BasePresenter<SelectPayModel, SelectPayView> {

    public SelectPayPresenter(SelectPayModel mModel, SelectPayView mView) {
        super(mModel, mView);
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    void getOrderDetail(long orderId) {
        getView().showLoading();
        getModel().getOrderDetail(orderId, new BaseResponse<OrderDetailResult>() {
            @Override
            public void onSuccess(BaseResult<OrderDetailResult> bean) {
                // Hidden before the branch, so the dialog closes whether data came or not.
                getView().hideLoading();
                if (bean != null && bean.getData() != null) {
                    getView().setOrderDetail(bean.getData());
                } else {
                    // Reached when the call succeeded but carried no data.
                    getView().showError("获取订单详情失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }

    /**
     * 获取支付单信息
     *
     * @param payOrderId 支付单id
     */
    void getOrderPayInfo(long payOrderId) {
        getView().showLoading();
        getModel().getOrderPaymentInfo(payOrderId, new BaseResponse<OrderPayInfo>() {
            @Override
            public void onSuccess(BaseResult<OrderPayInfo> bean) {
                getView().hideLoading();
                if (bean != null && bean.getData() != null) {
                    getView().setPaymentInfo(bean.getData());
                } else {
                    getView().showError("获取支付信息失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }

    /**
     * 提交支付
     *
     * @param payOrderId 支付单id
     * @param channel    支付渠道，alipay_app 或 wx_app
     */
    void submitPayOrder(long payOrderId, String channel) {
        getView().showLoading();
        // channel is passed on unchanged; the presenter does not check it against the two values
        // named above.
        getModel().submitPayOrder(payOrderId, channel, new BaseResponse<PayOrderInfo>() {
            @Override
            public void onSuccess(BaseResult<PayOrderInfo> bean) {
                getView().hideLoading();
                if (bean != null && bean.getData() != null) {
                    // For example, a reply whose data is null goes to showError with 提交支付失败, and
                    // setPayOrderInfo is not called.
                    getView().setPayOrderInfo(bean.getData());
                } else {
                    getView().showError("提交支付失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                // errMsg may be null or empty; showError receives it as it is.
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }
}
