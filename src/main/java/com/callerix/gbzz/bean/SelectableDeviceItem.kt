/*
 * Immutable record of four strings describing one device; equality compares all four.
 */
package com.callerix.gbzz.bean

data class SelectableDeviceItem(
    val deviceUniqueIdentifier: String,
    val deviceNumber: String,
    val equipmentName: String,
    val equipmentModel: String
)
