/*
 * Fetches one page of teaching videos and delivers the result to the given observer on the Android
 * main thread.
 */
package com.callerix.gbzz.fragment.tech_video

import com.callerix.gbzz.bean.TeachVideoResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TechVideoModel : BaseModel() {

    /**
     * The network call runs on the io scheduler and its result comes back on the main thread, so
     * observer callbacks can touch views. Nothing is returned.
     */
    fun getTechVideoList(page: Int, pageSize: Int, observer: BaseResponse<TeachVideoResult>) {
        RetrofitManager.getInstance().mNetworkService.getTeachingVideo(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
