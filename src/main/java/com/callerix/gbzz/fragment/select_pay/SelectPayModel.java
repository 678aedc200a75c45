/*
 * Makes three network calls for the pay screen through RetrofitManager's shared service. They load
 * the order detail by order id, load the pay info by pay-order id, and submit a pay order with an
 * id and channel. Each call subscribes on the io scheduler and observes on the Android main
 * thread, so the BaseResponse callbacks can update views. Results reach the caller only through
 * the BaseResponse passed in.
 */
package com.callerix.gbzz.fragment.select_pay;

import com.callerix.gbzz.bean.OrderDetailResult;
import com.callerix.gbzz.bean.OrderPayInfo;
import com.callerix.gbzz.bean.PayOrderInfo;
import com.callerix.gbzz.bean.SubmitPayOrderReq;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SelectPayModel extends BaseModel {

    void getOrderDetail(Long orderId, BaseResponse<OrderDetailResult> baseResponse) {
        RetrofitManager.getInstance().mNetworkService.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void getOrderPaymentInfo(Long paymentOrderId, BaseResponse<OrderPayInfo> baseResponse) {
        RetrofitManager.getInstance().mNetworkService.getOrderPaymentInfo(paymentOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void submitPayOrder(Long paymentOrderId, String channel, BaseResponse<PayOrderInfo> baseResponse) {
        // Wraps the pay-order id and the channel string chosen by the caller into one request
        // object.
        SubmitPayOrderReq submitPayOrderReq = new SubmitPayOrderReq(paymentOrderId, channel);
        RetrofitManager.getInstance().mNetworkService.submitPayMethod(submitPayOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
