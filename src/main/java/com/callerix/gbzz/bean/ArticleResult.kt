/*
 * Pairs a list of ArticleItem entries with a separate integer total.
 */
package com.callerix.gbzz.bean

data class ArticleResult(
    val list: List<ArticleItem>,
    val total: Int
){
}
