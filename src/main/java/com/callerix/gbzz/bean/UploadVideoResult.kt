/*
 * Video upload result where only id may be null; URLs and duration are required.
 */
package com.callerix.gbzz.bean

data class UploadVideoResult(
    val id: Long?,
    val videoUrl: String,
    val thumbnailUrl: String,
    val duration: Int
)
