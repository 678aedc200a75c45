/*
 * Lets the presenter hand a loaded page and its page number to the screen.
 */
package com.callerix.gbzz.fragment.device_list

import com.callerix.gbzz.bean.DeviceListResult
import com.callerix.ui.mvp.base.BaseView

interface DeviceListView : BaseView {
    fun setDeviceResult(currentPage: Int, result: DeviceListResult)
}
