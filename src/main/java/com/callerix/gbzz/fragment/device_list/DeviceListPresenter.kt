/*
 * Loads one page and always answers the view with setDeviceResult for that same page number, so
 * the fragment's indicators stop even when the load fails.
 */
package com.callerix.gbzz.fragment.device_list

import com.callerix.gbzz.Constants
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.DeviceListResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class DeviceListPresenter (private val model: DeviceListModel, private val view: DeviceListView)
    : BasePresenter<DeviceListModel, DeviceListView>(model, view) {

    fun getDeviceList(page: Int) {
        // The fragment's finishLoading uses the same page size as its last-page threshold.
        model.getDeviceList(page, Constants.PAGE_SIZE, object : BaseResponse<DeviceListResult>() {
            override fun onSuccess(bean: BaseResult<DeviceListResult>?) {
                val data = bean?.data
                if (data != null) {
                    view.setDeviceResult(page, data)
                } else {
                    // A reply without data is handled like an error: a message is shown, then an
                    // empty page is reported, which clears the list on page 1 and leaves it
                    // unchanged on later pages.
                    view.showError("加载失败")
                    view.setDeviceResult(page, DeviceListResult(mutableListOf(), 0))
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
                view.setDeviceResult(page, DeviceListResult(mutableListOf(), 0))
            }
        })
    }

}
