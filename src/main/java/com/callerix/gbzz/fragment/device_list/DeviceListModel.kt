/*
 * Requests one page of devices from the network service, runs the call on the IO scheduler and
 * delivers the result or error to the given observer on the main thread; nothing is returned.
 */
package com.callerix.gbzz.fragment.device_list

import com.callerix.gbzz.bean.DeviceListResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeviceListModel : BaseModel() {

    fun getDeviceList(page: Int, pageSize: Int, observer: BaseResponse<DeviceListResult>) {
        RetrofitManager.getInstance().mNetworkService.getDeviceList(
            page, pageSize
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }
}
