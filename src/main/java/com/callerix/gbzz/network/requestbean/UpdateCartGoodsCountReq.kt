/*
 * Pairs a cart item id with the count to set for it.
 */
package com.callerix.gbzz.network.requestbean

data class UpdateCartGoodsCountReq(
    val id :  Int,
    val count :  Int
)
