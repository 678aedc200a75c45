/*
 * Immutable record of an order's payment details, covering price, channel fee, refund amount,
 * status and timing.
 */
package com.callerix.gbzz.bean

/**
 * channelId, channelCode, channelUserId, channelOrderNo, successTime, extensionId and no may be
 * null, and channelFeeRate is the only Double field.
 */
data class OrderPayInfo(
    val appId: Long,
    val channelId: Long?,
    val channelCode: String?,
    val merchantOrderId: String,
    val subject: String,
    val body: String,
    val notifyUrl: String,
    val price: Long,
    val channelFeeRate: Double,
    val channelFeePrice: Long,
    val status: Int,
    val userIp: String,
    val expireTime: Long,
    val successTime: Long?,
    val extensionId: Long?,
    val no: String?,
    val refundPrice: Long,
    val channelUserId: String?,
    val channelOrderNo: String?,
    val id: Long,
    val createTime: Long
)
