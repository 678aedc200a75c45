/*
 * Sends an add-to-cart request for one sku and count and shows a loading state while it runs. On
 * success it posts the cart event, shows a toast and closes the view; on failure it shows the
 * returned error message.
 */
package com.callerix.gbzz.activity.select_spec;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.requestbean.AddCartReq;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.mvp.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * A successful add posts Event.CartEvent, so the cart page and the cart badges reload.
 */
public class SelectSpecPresenter extends BasePresenter<SelectSpecModel, SelectSpecView> {

    public SelectSpecPresenter(SelectSpecModel mModel, SelectSpecView mView) {
        super(mModel, mView);
    }

    /**
     * 添加到购物车
     *
     * @param skuId 选中的sku
     * @param count 数量
     */
    void addCart(int skuId, int count) {
        // Both callbacks start with hideLoading, so the loading state ends whichever way the
        // request finishes.
        getView().showLoading();
        getModel().addCart(new AddCartReq(skuId, count), new BaseResponse<Object>() {
            @Override
            public void onSuccess(BaseResult<Object> bean) {
                getView().hideLoading();
                // HomeActivity listens for this event and refreshes its cart badge.
                EventBus.getDefault().post(new Event.CartEvent());
                ToastHelper.showToast("已加入购物车");
                getView().goBack();
            }

            @Override
            public void onError(String errMsg) {
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }
}
