/*
 * Immutable line item combining SKU, product, price, property and stock values with optional lease
 * fields.
 */
package com.callerix.gbzz.bean

data class SettlementResultSkuItem(
    val skuId: Long,
    val count: Int,
    val spuName: String,
    val categoryId: Long,
    val price: Long,
    val spuId: Long,
    val picUrl: String,
    val properties: List<GoodsSkuProperty>,
    val stock: Int,
    val leasePeriod: Int? = null,
    val leasePeriodType: Int? = null,
    val periodPrice: Long? = null,
    val leaseDeposit: Long? = null
)
