/*
 * Carries a work order id together with its score and comment text.
 */
package com.callerix.gbzz.network.requestbean

data class WorkOrderScoreReq(
    val id: Long,
    val score: Int,
    val commentContent: String
)
