/*
 * Fetches one order's detail by id through the shared Retrofit service, running the request on the
 * IO scheduler and delivering its result to the given observer on the Android main thread.
 */
package com.callerix.gbzz.fragment.order_detail

import com.callerix.gbzz.bean.OrderDetailResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OrderDetailModel: BaseModel() {

    fun getOrderDetail(orderId: Long, observer: BaseResponse<OrderDetailResult>) {
        RetrofitManager.getInstance().mNetworkService.getOrderDetail(orderId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
