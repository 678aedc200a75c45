/*
 * Immutable record of one text entry with its creation time.
 */
package com.callerix.gbzz.bean

data class OrderOperationItem(
    val content: String,
    val createTime: Long
)
