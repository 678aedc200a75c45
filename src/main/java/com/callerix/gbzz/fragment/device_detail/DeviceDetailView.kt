/*
 * The callback the presenter uses to give a loaded device to the screen.
 */
package com.callerix.gbzz.fragment.device_detail

import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.ui.mvp.base.BaseView

interface DeviceDetailView : BaseView {
    fun setDetail(item: DeviceListItem)
}
