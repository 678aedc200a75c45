/*
 * Empty model for the device picker; BaseModel supplies everything.
 */
package com.callerix.gbzz.fragment.work_order_selectable_devices

import com.callerix.ui.mvp.base.BaseModel

class SelectableDeviceModel:BaseModel()
