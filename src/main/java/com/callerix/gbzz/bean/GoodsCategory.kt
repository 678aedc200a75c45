/*
 * Recursive category node whose children nest further categories and may be null.
 */
package com.callerix.gbzz.bean

data class GoodsCategory(
    val id: Int,
    val name: String,
    val parentId: String,
    val picUrl: String,
    val children: List<GoodsCategory>?
)
