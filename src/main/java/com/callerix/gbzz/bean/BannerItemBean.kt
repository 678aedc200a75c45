/*
 * Describes one banner, whose url and spuId may be null, unlike its other fields.
 */
package com.callerix.gbzz.bean

data class BannerItemBean(
    val id:Long,
    val title : String,
    val urlType:Int,// 跳转链接状态
    val picUrl:String,
    val url:String?,
    val spuId:Long?

)
