/*
 * Immutable record of one work order, holding its user, company, equipment, contact, status,
 * rating, media links, creation time, spu and logs.
 */
package com.callerix.gbzz.bean

/**
 * Unlike WorkOrderDetail, score and commentContent cannot be null here and duration is a Long.
 */
data class WorkOrderItem(
    val id: Long,
    val user: WorkOrderUser?,
    val companyName: String,
    val equipmentName: String,
    val content: String,
    val contactName: String,
    val contactPhone: String,
    val status: Int,
    val score: Int,
    val deviceUniqueIdentifier: String,
    val commentContent: String,
    val sliderPicUrls: List<String>,
    val orderType: String,
    val createTime: Long,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val duration: Long?,
    val spu: WorkOrderSpu?,
    val logs: List<WorkOrderLog>?
)
