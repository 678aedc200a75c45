package com.callerix.gbzz.bean

/**
 * 姓名	name	String	收件人的姓名
 * 手机	mobile	String	手机号
 * 地区编号	areaId	Long	编号
 * 收件详细地址	detailAddress	String	收件详细地址
 * 是否默认	defaultStatus	Boolean	是否默认地址
 * 地址编号	id	Long	地址编号
 */
data class AddressItem(
    val name: String,
    val addressName: String,
    val mobile:String,
    val areaId:Long,
    val detailAddress:String,
    val defaultStatus:Boolean,
    val id:Long,
    val areaName:String
){


}
