/*
 * Immutable data holder for one goods item's full detail, with its SKUs and lease plans nested as
 * lists.
 */
package com.callerix.gbzz.bean

import java.io.Serializable

/**
 * As a data class it compares equal to another instance only when every field, including those
 * lists, is equal.
 */
data class GoodsDetail(
    val id: Int,
    val name: String,
    val introduction: String,
    val description: String,
    val categoryId : String,
    val picUrl: String,
    val sliderPicUrls: List<String>,
    val specType: Boolean,
    val price: Long,
    val marketPrice: Long,
    val vipPrice : Long,
    val stock: Int,
    val skus: List<GoodsSku>,
    val recommendLease : Boolean,
    val leasePlans : List<LeasePlanItem>,
    val salesCount : Long
):Serializable
