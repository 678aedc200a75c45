/*
 * Pairs a label with an integer value, tagged by its dictType string.
 */
package com.callerix.gbzz.bean

data class QueryTypeItem(
    val id: Long,
    val label: String,
    val value: Int,
    val dictType: String,
)
