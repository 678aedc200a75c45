/*
 * Turns list-screen requests into model calls and maps each response onto the view. List responses
 * carry the requested page back to setOrderList, so the fragment can tell a refresh from a
 * load-more. Every failure goes to showError, where the fragment undoes a pending load-more.
 * Cancel, delete and receive share cancelOrDeleteSuccess on success.
 */
package com.callerix.gbzz.fragment.order_list;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.OrderListResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.ui.mvp.base.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListModel,OrderListView> {

    public OrderListPresenter(OrderListModel mModel, OrderListView mView) {
        super(mModel, mView);
    }

    void getOrderList(int status,int page) {
        getModel().getOrderList(status,page,new BaseResponse<OrderListResult>() {
            @Override
            public void onSuccess(BaseResult<OrderListResult> bean) {
                // A null body or null data counts as a failure with a fixed load-failure message,
                // so the refresh or load-more indicator still stops.
                if (bean != null) {
                    OrderListResult data = bean.getData();
                    if (data != null) {
                        // page is the value captured when the request was made, not the fragment's
                        // current mPage.
                        getView().setOrderList(page,data.getList());
                    } else {
                        getView().showError("加载失败");
                    }
                } else {
                    getView().showError("加载失败");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    void cancelOrder(long orderId) {
        getModel().cancelOrder(orderId,new BaseResponse<Boolean>() {
            @Override
            public void onSuccess(BaseResult<Boolean> bean) {
                // bean is not read; reaching onSuccess is enough to trigger the list reload.
                getView().cancelOrDeleteSuccess();
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    void deleteOrder(long orderId) {
        getModel().deleteOrder(orderId,new BaseResponse<Boolean>() {
            @Override
            public void onSuccess(BaseResult<Boolean> bean) {
                getView().cancelOrDeleteSuccess();
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    void receiveOrder(long orderId) {
        getModel().receiveOrder(orderId,new BaseResponse<Boolean>() {
            @Override
            public void onSuccess(BaseResult<Boolean> bean) {
                // Receive reuses the cancel and delete success path.
                getView().cancelOrDeleteSuccess();
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

}
