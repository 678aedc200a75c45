/*
 * Sends three independent requests for the goods detail screen: one goods item by id, the cart
 * badge count and the default address. Each call subscribes the caller's BaseResponse to a
 * network-service call that runs on the io scheduler and reports on the Android main thread. The
 * calls share no state, so they can be made in any order. The model only forwards each result to
 * the observer and never reads or stores it.
 */
package com.callerix.gbzz.fragment.goods_detail

import com.callerix.gbzz.bean.AddressItem
import com.callerix.gbzz.bean.GoodsDetail
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsDetailModel: BaseModel() {

    fun getDetail(goodsId: Long, observer: BaseResponse<GoodsDetail>) {
        RetrofitManager.getInstance().mNetworkService.queryGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun getBadgeCount(observer: BaseResponse<Int>) {
        RetrofitManager.getInstance().mNetworkService.getCartCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun getDefaultAddress(observer: BaseResponse<AddressItem>) {
        RetrofitManager.getInstance().mNetworkService.getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
