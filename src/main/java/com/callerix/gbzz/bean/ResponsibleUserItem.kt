/*
 * Immutable record grouping an integer id, a nickname and a mobile string.
 */
package com.callerix.gbzz.bean

data class ResponsibleUserItem(
    val id: Int,
    val nickname: String,
    val mobile: String
)
