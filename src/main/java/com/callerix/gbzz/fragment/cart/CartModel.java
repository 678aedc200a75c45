/*
 * Sends the cart screen's four network calls: a goods search from a filter map, the cart list, a
 * change of one cart item's count, and a delete of cart items. Each method subscribes the caller's
 * BaseResponse to a request from the RetrofitManager singleton's service and returns at once, so
 * success or failure reaches the caller only through that observer. The model keeps no state
 * between calls and needs no call order.
 */
package com.callerix.gbzz.fragment.cart;

import com.callerix.gbzz.bean.CartListResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.gbzz.network.requestbean.UpdateCartGoodsCountReq;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

/**
 * Each request runs on the io scheduler and its result arrives on the main thread.
 */
class CartModel extends BaseModel {

    /**
     * 查询商品列表
     */
    void queryGoodsByLike(Map<String, Object> map, BaseResponse observer) {
        // The map goes to the service unchanged, and the observer is a raw BaseResponse, so its
        // result type is not checked here.
        RetrofitManager.getInstance().mNetworkService.queryGoodsByLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询购物车
     */
    void queryCartList(BaseResponse<CartListResult> observer) {
        RetrofitManager.getInstance().mNetworkService.getCartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 更新购物车商品数量
     *
     * @param id    购物车项id
     * @param count 数量
     */
    void updateCartGoodsCount(Integer id, Integer count, BaseResponse<Boolean> observer) {
        RetrofitManager.getInstance().mNetworkService.updateCartGoodsCount(new UpdateCartGoodsCountReq(id, count))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除购物车商品
     *
     * @param ids 购物车项id，多个用逗号分隔
     */
    void deleteCartGoods(String ids, BaseResponse<Boolean> observer) {
        RetrofitManager.getInstance().mNetworkService.deleteCartGoods(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
