/*
 * Fetches an order's tracking steps over the network for the logistics presenter.
 */
package com.callerix.gbzz.fragment.logistics

import com.callerix.gbzz.bean.LogisticsItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Description 显示物流信息_数据模型
 */
class LogisticsModel : BaseModel() {

    /**
     * The request runs on RxJava's io scheduler, and the result reaches the observer on the
     * Android main thread, so its callbacks may update views directly.
     */
    fun getLogisticsInfo(orderId: Long, observer: BaseResponse<List<LogisticsItem>>) {
        RetrofitManager.getInstance().mNetworkService.getLogisticsInfo(orderId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
