/*
 * Immutable record of one ordered goods line: order, product and SKU ids, properties, count,
 * prices.
 */
package com.callerix.gbzz.bean

/**
 * The picture, after-sale id and all four lease fields are nullable, so readers must handle their
 * absence.
 */
data class OrderGoodsItem(
    val id: Long,
    val orderId: Long,
    val spuId: Long,
    val spuName: String,
    val skuId: Long,
    val properties: List<GoodsSkuProperty>,
    val picUrl: String?,
    val count: Int,
    val commentStatus: Boolean,
    val price: Long,
    val payPrice: Long,
    val afterSaleId: Long?,
    val afterSaleStatus: Int,
    val leasePeriod: Int?,
    val leasePeriodType: Int?,
    val periodPrice: Long?,
    val leaseDeposit: Long?
)
