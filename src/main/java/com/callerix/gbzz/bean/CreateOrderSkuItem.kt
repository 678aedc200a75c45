/*
 * One SKU and its quantity in an order; cartId defaults to null.
 */
package com.callerix.gbzz.bean

data class CreateOrderSkuItem(
    var skuId: Long,
    var count: Int,
    var cartId:Long?=null
)
