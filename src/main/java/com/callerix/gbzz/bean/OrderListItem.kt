/*
 * Immutable summary of one order, holding its goods as a list of OrderGoodsItem entries.
 */
package com.callerix.gbzz.bean

/**
 * Only leasePlanId and combinationRecordId may be null.
 */
data class OrderListItem(
    val id: Long,
    val no: String,
    val type: Int,
    val status: Int,
    val productCount: Int,
    val commentStatus: Boolean,
    val refundStatus: Int,
    val createTime: Long,
    val payOrderId: Long,
    val payPrice: Long,
    val deliveryType: Int,
    val logisticsId: Long,
    val leasePlanId: Int?,
    val items: List<OrderGoodsItem>,
    val combinationRecordId: Long?
)
