/*
 * Fetches one device's detail from the network service and delivers it to the given observer. The
 * request runs on the IO scheduler, and results are observed on the Android main thread, so the
 * presenter's callbacks can update views directly.
 */
package com.callerix.gbzz.fragment.device_detail

import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeviceDetailModel : BaseModel() {
    fun getDeviceDetail(deviceUniqueIdentifier: String, observer: BaseResponse<DeviceListItem>) {
        RetrofitManager.getInstance().mNetworkService.getDeviceDetail(deviceUniqueIdentifier)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
