/*
 * Immutable record of one video entry: title, description, URLs, view count, duration, status,
 * creation time.
 */
package com.callerix.gbzz.bean

data class TeachVideoItem(
    val id: Long,
    val title: String,
    val description: String,
    val viewCount: Long,
    val videoUrl: String,
    val thumbnailUrl: String,
    val duration: Long,
    val status: Int,
    val createTime: Long
)
