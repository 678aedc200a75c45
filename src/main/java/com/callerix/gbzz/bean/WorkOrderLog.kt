/*
 * Records one operation on a work order: who acted, user type, operation type, content and time;
 * null before or after statuses allow entries without a status change.
 */
package com.callerix.gbzz.bean

data class WorkOrderLog(
    val id: Long,
    val userId: Long,
    val userType: Int,
    val workOrderId: Long,
    val beforeStatus: Int?,
    val afterStatus: Int?,
    val operateType: Int,
    val spuId: Long?,
    val content: String,
    val createTime: Long,
    val remark: String?
)
