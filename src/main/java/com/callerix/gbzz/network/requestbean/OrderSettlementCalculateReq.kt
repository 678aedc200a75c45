/*
 * Request body holding the SKU items, address and receiver details for an order settlement
 * calculation.
 */
package com.callerix.gbzz.network.requestbean

import com.callerix.gbzz.bean.CreateOrderSkuItem

data class OrderSettlementCalculateReq(
    val items: List<CreateOrderSkuItem>,
    val addressId: Long?,
    val receiverName: String?,
    val receiverMobile: String?,
    val pointStatus:Boolean=false,
    val deliveryType:Int=1,
    val leasePeriod:String?=null,
    val leasePlanId:String?=null,
    val remark:String?=null
)
