/*
 * Connects the checkout view to its model: each method makes one asynchronous model call and sends
 * the callback's data back to the view. A null result wrapper becomes setAddress(null) for the
 * default address, or a fixed error message for settlement and order creation; every onError
 * message goes to showError.
 */
package com.callerix.gbzz.fragment.submit_order;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.CreateOrderReq;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.CreateOrderSkuItem;
import com.callerix.gbzz.bean.OrderSettlementResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.requestbean.OrderSettlementCalculateReq;
import com.callerix.ui.mvp.base.BasePresenter;

import java.util.List;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderModel, SubmitOrderView> {

    public SubmitOrderPresenter(SubmitOrderModel mModel, SubmitOrderView mView) {
        super(mModel, mView);
    }

    void getDefaultAddress() {
        getModel().getDefaultAddress(new BaseResponse<AddressItem>() {
            @Override
            public void onSuccess(BaseResult<AddressItem> bean) {
                // A null wrapper and a null address both reach setAddress(null), which shows the
                // placeholder row.
                if (bean != null) {
                    getView().setAddress(bean.getData());
                } else {
                    getView().setAddress(null);
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    void calculateOrderSettlement(OrderSettlementCalculateReq req) {
        getModel().calculateOrderSettlement(req, new BaseResponse<OrderSettlementResult>() {
            @Override
            public void onSuccess(BaseResult<OrderSettlementResult> bean) {
                if (bean != null) {
                    // The view caches this result; onClick needs it before it can create an order.
                    getView().setSettlementInfo(bean.getData());
                } else {
                    getView().showError("获取订单结算信息失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    void createOrder(List<CreateOrderSkuItem> items, Long addressId, String receiverName, String receiverMobile,
                     int deliveryType, String leasePeriod, String leasePackageId) {
        CreateOrderReq req = new CreateOrderReq();
        req.setItems(items);
        req.setAddressId(addressId);
        req.setReceiverName(receiverName);
        req.setReceiverMobile(receiverMobile);
        //物流配送
        req.setDeliveryType(1);
        // This later call decides the delivery type sent, so the caller's method (1 or 2) reaches
        // the server.
        req.setDeliveryType(deliveryType);
        req.setLeasePeriod(leasePeriod);
        req.setLeasePlanId(leasePackageId);
        getModel().createOrder(req, new BaseResponse<CreateOrderResult>() {
            @Override
            public void onSuccess(BaseResult<CreateOrderResult> bean) {
                //创建完成之后，页面跳转到选择支付方式页面
                if (bean != null) {
                    // On success the view posts cart ids, opens the pay screen and closes itself.
                    getView().goPay(bean.getData());
                } else {
                    getView().showError("订单创建失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }
}
