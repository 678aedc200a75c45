/*
 * Wraps three calls on the app's single network service used when submitting an order: the default
 * address, the settlement calculation for a request, and order creation. Each method subscribes
 * the caller's BaseResponse directly, so the request starts at once and all success and failure
 * handling lives in that callback. The methods are package-private, so only code in this package
 * can call them.
 */
package com.callerix.gbzz.fragment.submit_order;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.CreateOrderReq;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.OrderSettlementResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.gbzz.network.requestbean.OrderSettlementCalculateReq;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each request runs on the io scheduler and its result arrives on the main thread.
 */
public class SubmitOrderModel extends BaseModel {

    /**
     * 获取默认地址
     *
     * @param baseResponse 回调接口，没有默认地址时data为null
     */
    void getDefaultAddress(BaseResponse<AddressItem> baseResponse) {
        // Nothing is returned to the caller; the BaseResponse passed in is the only way to receive
        // the result or the error.
        RetrofitManager.getInstance().mNetworkService.getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 计算订单结算信息
     *
     * @param req          请求参数
     * @param baseResponse 回调接口
     */
    void calculateOrderSettlement(OrderSettlementCalculateReq req, BaseResponse<OrderSettlementResult> baseResponse) {
        RetrofitManager.getInstance().mNetworkService.calculateOrderSettlement(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 创建订单
     *
     * @param req          请求参数
     * @param baseResponse 回调接口
     */
    void createOrder(CreateOrderReq req, BaseResponse<CreateOrderResult> baseResponse) {
        RetrofitManager.getInstance().mNetworkService.createOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
