/*
 * Contract through which the device picker screen receives its selectable devices.
 */
package com.callerix.gbzz.fragment.work_order_selectable_devices

import com.callerix.gbzz.bean.SelectableDeviceItem
import com.callerix.ui.mvp.base.BaseView

interface SelectableDeviceView:BaseView{
    fun setDeviceList(list:List<SelectableDeviceItem>)
}
