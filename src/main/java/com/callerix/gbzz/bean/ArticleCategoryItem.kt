/*
 * Holds one article category's numeric id, display name and picture URL.
 */
package com.callerix.gbzz.bean

data class ArticleCategoryItem(
    val id: Int,
    val name: String,
    val picUrl:String
)
