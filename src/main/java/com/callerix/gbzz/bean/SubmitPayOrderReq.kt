/*
 * Immutable pair of a numeric id and a channel code string.
 */
package com.callerix.gbzz.bean

data class SubmitPayOrderReq(
    val id:Long,
    val channelCode:String
)
