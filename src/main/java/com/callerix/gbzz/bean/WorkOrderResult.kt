/*
 * Pairs a list of work order items with a separate total count, which nothing ties to the list's
 * size.
 */
package com.callerix.gbzz.bean

data class WorkOrderResult(
    val list: List<WorkOrderItem>,
    val total: Int
)
