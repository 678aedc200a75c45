/*
 * Wraps a list of QuestionItem entries with a separate integer total.
 */
package com.callerix.gbzz.bean

data class QuestionResult(
    val list: List<QuestionItem>,
    val total: Int,
)
