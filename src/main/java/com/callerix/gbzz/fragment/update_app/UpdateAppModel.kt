/*
 * Asks the network service for the newest published version and hands the outcome to a
 * caller-supplied observer.
 */
package com.callerix.gbzz.fragment.update_app

import com.callerix.gbzz.bean.VersionCheckData
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class UpdateAppModel : BaseModel() {

    /**
     * The request runs on an IO thread, and the observer's callbacks arrive on the Android main
     * thread, so they may update views directly.
     */
    fun getLatestVersion(observer: BaseResponse<VersionCheckData>) {
        RetrofitManager.getInstance().mNetworkService.getLatestVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
