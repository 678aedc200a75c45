/*
 * Fetches the cart count through the shared Retrofit service.
 */
package com.callerix.gbzz.activity.home

import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeModel : BaseModel() {
    /**
     * Runs the request on the IO scheduler and delivers the result to observer on the main thread.
     */
    fun getBadgeCount(observer: BaseResponse<Int>) {
        RetrofitManager.getInstance().mNetworkService.getCartCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
