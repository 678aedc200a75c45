/*
 * Pairs device records with a total count kept apart from the list's size.
 */
package com.callerix.gbzz.bean

data class DeviceListResult(
    val list: List<DeviceListItem>,
    val total: Int
)
