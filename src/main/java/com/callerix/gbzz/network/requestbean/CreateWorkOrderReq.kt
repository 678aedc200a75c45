/*
 * Holds a work order's type, company, device identifier, content, contact details and picture URLs
 * as one immutable value.
 */
package com.callerix.gbzz.network.requestbean

/**
 * id, videoUrl, thumbnailUrl and duration default to null, so callers may leave them out.
 */
data class CreateWorkOrderReq(
    val id: Int? = null,
    val orderType: String,
    val companyName: String,
    val deviceUniqueIdentifier: String,
    val content: String,
    val contactName: String,
    val contactPhone: String,
    val sliderPicUrls: List<String>,
    val videoUrl: String? = null,
    val thumbnailUrl: String? = null,
    val duration: Int? = null
)
