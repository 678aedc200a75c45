/*
 * Order-creation request: a mutable list of SKU items plus optional delivery fields, with defaults
 * for points, lease and remark.
 */
package com.callerix.gbzz.bean

data class CreateOrderReq(
    var items: MutableList<CreateOrderSkuItem>,
    var addressId:Long?=null,
    var deliveryType:Int?=null,
    var receiverName:String?=null,
    var receiverMobile:String?=null,
    var pointStatus: Boolean= true,
    var leasePeriod: String = "0",
    var leasePlanId: String = "",
    var remark:String = ""
) {
    /**
     * The no-argument form starts with an empty ArrayList and sets addressId to -1, not null.
     */
    constructor() : this(ArrayList(), -1L)
}
