/*
 * Holds an address's contact name, mobile, area id, details and default flag.
 */
package com.callerix.gbzz.network.requestbean

data class CreateAddressReq(
    val name: String,
    val addressName: String,
    val mobile: String,
    val areaId: Long,
    val detailAddress: String,
    val defaultStatus: Boolean
)
