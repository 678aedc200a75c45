/*
 * Holds the id, name and picture URL of a spu, embedded in work order task items.
 */
package com.callerix.gbzz.bean

data class WorkOrderSpu(
    val id: Long,
    val name: String,
    val picUrl: String
)
