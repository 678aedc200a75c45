/*
 * Describes one task under a work order: its user, type, description, planned time and nullable
 * actual completion time, optional spu, proof pictures, file and status.
 */
package com.callerix.gbzz.bean

data class WorkOrderTaskItem(
    val id: Long,
    val workOrderId: Long,
    val userId: Long,
    val taskType: Int,
    val taskDesc: String,
    val planCompletionTime: Long,
    val actualCompletionTime: Long?,
    val spu: WorkOrderSpu?,
    val spuId: Long?,
    val proofPicUrls: List<String>?,
    val fileUrl: String?,
    val status: Int,
    val remark: String,
    val createTime: Long,
    val user: WorkOrderTaskUser?
)
