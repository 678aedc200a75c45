/*
 * Pairs a list of TeachVideoItem entries with a separate integer total.
 */
package com.callerix.gbzz.bean

data class TeachVideoResult(
    val list: List<TeachVideoItem>,
    val total: Int
)
