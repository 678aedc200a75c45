package com.callerix.gbzz.bean

/**
 * 工单详情数据模型
 */
data class WorkOrderDetail(
    val id: Long,
    val user: WorkOrderUser,
    val companyName: String,
    val deviceUniqueIdentifier: String,
    val content: String,
    val orderType: String,
    val contactName: String,
    val contactPhone: String,
    val status: Int,
    val score: Int?,
    val commentContent: String?,
    val sliderPicUrls: List<String>,
    val createTime: Long,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val duration: Int?,
    val orderTaskList: List<WorkOrderTaskItem>?
)
