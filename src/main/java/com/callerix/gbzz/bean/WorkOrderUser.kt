/*
 * Minimal user reference with id, nickname and a nullable avatar, lighter than the task user
 * profile.
 */
package com.callerix.gbzz.bean

data class WorkOrderUser(
    val id: Long,
    val nickname: String,
    val avatar: String?
)
