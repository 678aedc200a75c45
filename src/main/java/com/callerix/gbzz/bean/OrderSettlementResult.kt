/*
 * Bundles a settlement's type, SKU items and price breakdown with a nullable address and nullable
 * point counts.
 */
package com.callerix.gbzz.bean

data class OrderSettlementResult(
    val type: Int,
    val items: MutableList<SettlementResultSkuItem>,
    val price: OrderSettlementPrice,
    val address: AddressItem?,
    val usedPoint: Int?,
    val totalPoint: Int?,
)
