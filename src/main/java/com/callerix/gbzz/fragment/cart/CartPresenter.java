/*
 * Drives the cart screen: each method sends a request through the model with an asynchronous
 * callback and routes the result back to the view. The count-update and delete requests show a
 * loading indicator first, and both of their callback branches hide it, so the indicator is
 * cleared whether the call succeeds or fails. A successful update or delete does not refresh the
 * view directly. Instead it posts a cart event on the default EventBus, and subscribers such as
 * the goods detail badge reload themselves.
 */
package com.callerix.gbzz.fragment.cart;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.CartListResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.ui.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class CartPresenter extends BasePresenter<CartModel, CartView> {
    CartPresenter(CartModel mModel, CartView mView) {
        super(mModel, mView);
    }

    /**
     * 查询商品列表
     * @param page
     * @param limit
     */
    void queryGoodsByLike(long page, long limit) {
        // page and limit are autoboxed to Long and stored under the keys "page" and "limit" for
        // the model call.
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("limit",limit);
        getModel().queryGoodsByLike(map,new BaseResponse(){
            @Override
            public void onSuccess(BaseResult bean) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });

    }

    void queryAllCart(){
        getModel().queryCartList(new BaseResponse<CartListResult>() {
            @Override
            public void onSuccess(BaseResult<CartListResult> bean) {
                // A null result is treated as failure and shows a fixed retry message. A non-null
                // result hands its data to the view even when that data is null.
                if(bean != null){
                    getView().setCartList(bean.getData());
                }else {
                    getView().showError("获取购物车列表失败，请重试");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().showError(errMsg);
            }
        });
    }

    /**
     * 更新选中购物车商品数量
     * @param id
     * @param goodNum
     */
    void updateCartGoodCount(Integer id,Integer goodNum){
        // Loading is shown before the request, and each callback calls hideLoading first, so the
        // indicator is removed on every outcome.
        getView().showLoading();
        getModel().updateCartGoodsCount(id, goodNum, new BaseResponse<Boolean>() {
            @Override
            public void onSuccess(BaseResult<Boolean> bean) {
                getView().hideLoading();
                if(bean != null){
                    // Boolean.TRUE.equals avoids unboxing a null data field. Null and false both
                    // fall through to the failure message.
                    if(Boolean.TRUE.equals(bean.getData())){
                        // On success only an event is posted; any subscriber, for example the
                        // badge on the goods detail screen, re-queries the cart itself.
                        EventBus.getDefault().post(new Event.CartEvent());
                    }else {
                        getView().showError("更新商品数量失败，请重试");
                    }
                }else {
                    getView().showError("更新商品数量失败，请重试");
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
     * 删除购物车选中商品
     * @param ids
     */
    void deleteCartGoods(String ids){
        // ids is passed to the model unchanged as one string, so the caller decides how several
        // ids are joined.
        getView().showLoading();
        getModel().deleteCartGoods(ids, new BaseResponse<Boolean>() {
            @Override
            public void onSuccess(BaseResult<Boolean> bean) {
                getView().hideLoading();
                if(bean != null){
                    // Success follows the same rule as the count update: only data equal to TRUE
                    // counts, and then a cart event is posted for subscribers to refresh.
                    if(Boolean.TRUE.equals(bean.getData())){
                        EventBus.getDefault().post(new Event.CartEvent());
                    }else {
                        getView().showError("删除失败，请重试");
                    }
                }else {
                    getView().showError("删除失败，请重试");
                }
            }

            @Override
            public void onError(String errMsg) {
                getView().hideLoading();
                getView().showError(errMsg);
            }
        });
    }
}
