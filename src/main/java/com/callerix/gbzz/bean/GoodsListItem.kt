/*
 * Immutable, serializable summary of a goods item with price, comment and sales counters, but no
 * SKUs.
 */
package com.callerix.gbzz.bean

import java.io.Serializable

data class GoodsListItem(
    val id: Int,
    val name: String,
    val introduction: String,
    val picUrl: String,
    val price: Long,
    val commentNum: Int,
    val salesCount: Int,
    val virtualSalesCount: Int
):Serializable
