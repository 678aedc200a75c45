/*
 * Pairs one logistics entry's text with its time, both kept as strings.
 */
package com.callerix.gbzz.bean

data class LogisticsItem(
    val content: String,
    val time: String
)
