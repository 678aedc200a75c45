/*
 * Immutable SKU record: property-value pairs, price fields, stock, weight, volume and content
 * strings; data-class equality compares every field.
 */
package com.callerix.gbzz.bean

data class GoodsSku(
    val id: Int,
    val properties: List<GoodsSkuProperty>,
    val price: Long,
    val marketPrice: Long,
    val vipPrice : Long,
    val picUrl: String,
    val stock: Long,
    val weight: Long,
    val volume: Long,
    val skuContent : List<String>
)
