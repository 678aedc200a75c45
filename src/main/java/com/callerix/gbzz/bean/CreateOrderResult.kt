package com.callerix.gbzz.bean

/**
 * @property id 订单id
 * @property payOrderId 支付单ID
 */
data class CreateOrderResult(val id:Long,val payOrderId:Long)
