/*
 * Presenter joining SelectableDeviceModel to the device view; it adds nothing to BasePresenter.
 */
package com.callerix.gbzz.fragment.work_order_selectable_devices

import com.callerix.ui.mvp.base.BasePresenter

class SelectableDevicesPresenter(private val model:SelectableDeviceModel,private val view: SelectableDeviceView):BasePresenter<SelectableDeviceModel,SelectableDeviceView>(model,view)
