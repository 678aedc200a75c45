/*
 * Holds a list of order summaries plus a separately stored total count.
 */
package com.callerix.gbzz.bean

data class OrderListResult(
    val list: List<OrderListItem>,
    val total: Int
)
