/*
 * Immutable record pairing an id and name with a list of SelectableDeviceItem entries.
 */
package com.callerix.gbzz.bean

data class SelectableCompanyDeviceItem(
    val id: Int,
    val name: String,
    val equipmentVOS: List<SelectableDeviceItem>
)
