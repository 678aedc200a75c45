/*
 * Callbacks the presenter uses to deliver results to the create-order screen: the upload URL, the
 * video upload result, order types, save success and selectable devices.
 */
package com.callerix.gbzz.fragment.create_work_order

import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.SelectableCompanyDeviceItem
import com.callerix.gbzz.bean.UploadVideoResult
import com.callerix.ui.mvp.base.BaseView

interface CreateWorkView : BaseView {
    fun setUploadResult(url: String)
    fun setUploadVideoResult(result: UploadVideoResult)
    fun setTypeResult(result: List<QueryTypeItem>)
    fun setCreateWorkOrderSuccess()
    fun setSelectableDeviceList(result: List<SelectableCompanyDeviceItem>)
}
