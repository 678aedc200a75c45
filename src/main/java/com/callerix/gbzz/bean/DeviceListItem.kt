/*
 * Holds one device record as an immutable value, with customer details, dates, an integer status
 * code and its accessory entries.
 */
package com.callerix.gbzz.bean

/**
 * Only the customer name and abbreviation may be null.
 */
data class DeviceListItem(
    val deviceUniqueIdentifier: String,
    val deviceNumber: String,
    val equipmentName: String,
    val equipmentModel: String,
    val deliveryDate: String,
    val customerId: Int,
    val customerName: String?,
    val customerAbbreviation: String?,
    val boundPhoneNumber: String,
    val remarks: String,
    val afterSalesManager: String,
    val industryCategory: String,
    val usageStatus: Int,
    val updateDate: String,
    val createDate: String,
    val accessories: List<AccessoriesItem>
)
