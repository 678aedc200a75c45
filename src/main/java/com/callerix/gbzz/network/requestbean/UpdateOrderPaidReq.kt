/*
 * Carries a pay order id; merchantOrderId falls back to an empty string.
 */
package com.callerix.gbzz.network.requestbean

data class UpdateOrderPaidReq(
    val payOrderId: Long,
    val merchantOrderId: String = ""
)
