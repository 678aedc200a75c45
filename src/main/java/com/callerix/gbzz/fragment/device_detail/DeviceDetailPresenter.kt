/*
 * Connects the model and the view. The view passes in a device identifier, and this class turns
 * the model's response into either setDetail or showError.
 */
package com.callerix.gbzz.fragment.device_detail

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class DeviceDetailPresenter(private val model: DeviceDetailModel, private val view: DeviceDetailView)
    : BasePresenter<DeviceDetailModel, DeviceDetailView>(model, view) {

    fun getDeviceDetail(deviceUniqueIdentifier: String) {
        model.getDeviceDetail(deviceUniqueIdentifier, object : BaseResponse<DeviceListItem>() {
            override fun onSuccess(bean: BaseResult<DeviceListItem>?) {
                // A response with no body or no data is treated as a failure and shows a fixed
                // message, so setDetail only ever gets a non-null item.
                bean?.data?.let { view.setDetail(it) } ?: view.showError("加载失败")
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
