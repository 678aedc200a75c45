/*
 * Holds a SKU id and a count together as one immutable value.
 */
package com.callerix.gbzz.network.requestbean

data class AddCartReq(val skuId: Int, val count: Int)
