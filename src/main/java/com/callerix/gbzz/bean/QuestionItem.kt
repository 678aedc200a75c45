/*
 * Holds one question with its answer, sort order and status; isExpand alone is mutable and
 * nullable, defaulting to false.
 */
package com.callerix.gbzz.bean

data class QuestionItem(
    val id: Long,
    val title: String,
    val sort: Int,
    val answer: String,
    val status: Int,
    val createTime: Long,
    var isExpand: Boolean? = false,
)
