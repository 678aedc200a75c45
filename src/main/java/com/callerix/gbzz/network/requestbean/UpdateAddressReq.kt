/*
 * Request body with an address's id and full details; every field is required and non-null.
 */
package com.callerix.gbzz.network.requestbean

data class UpdateAddressReq(
    val name: String,
    val addressName: String,
    val mobile: String,
    val areaId: Long,
    val detailAddress: String,
    val defaultStatus: Boolean,
    val id: Long
)
