/*
 * Holds one article's fields, of which only author and introduction may be null.
 */
package com.callerix.gbzz.bean

data class ArticleItem(
    val id: Int,
    val title: String,
    val author:String?,
    val categoryId: Int,
    val picUrl:String,
    val introduction:String?,
    val content:String,
    val createTime:Long,
    val browseCount:Int
)
