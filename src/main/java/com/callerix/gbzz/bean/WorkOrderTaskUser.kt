/*
 * Carries a task user's profile: nickname, status, department id, post ids, mobile and avatar,
 * none of them nullable.
 */
package com.callerix.gbzz.bean

data class WorkOrderTaskUser(
    val id: Long,
    val nickname: String,
    val status: Int,
    val deptId: Int,
    val postIds: List<Int>,
    val mobile: String,
    val avatar: String
)
