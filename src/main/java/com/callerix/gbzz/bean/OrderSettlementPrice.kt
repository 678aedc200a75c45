/*
 * Holds one order settlement's price breakdown as Long amounts, one field per price component.
 */
package com.callerix.gbzz.bean

data class OrderSettlementPrice(
    val totalPrice: Long,
    val discountPrice: Long,
    val deliveryPrice: Long,
    val couponPrice: Long,
    val pointPrice: Long,
    val vipPrice: Long,
    val payPrice: Long,
    val leasePrice: Long,
)
