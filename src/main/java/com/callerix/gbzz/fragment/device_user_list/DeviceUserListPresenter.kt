/*
 * Connects the model's user-list request to the view: a result with data goes to setData, while a
 * null body, null data or a request error goes to showError.
 */
package com.callerix.gbzz.fragment.device_user_list

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class DeviceUserListPresenter(private val model: DeviceUserListModel, private val view: DeviceUserListView): BasePresenter<DeviceUserListModel, DeviceUserListView>(model, view) {
    fun getUserList(){
        model.getUserList(object : BaseResponse<List<ResponsibleUserItem>>() {
            override fun onSuccess(bean: BaseResult<List<ResponsibleUserItem>>?) {
                bean?.data?.let {
                    view.setData(it)
                }?:view.showError("加载失败")
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

        })
    }
}
