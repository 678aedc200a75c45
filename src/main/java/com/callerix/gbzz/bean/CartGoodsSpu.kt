/*
 * Immutable goods summary (id, name, picture URL) held by each cart item as its spu.
 */
package com.callerix.gbzz.bean

data class CartGoodsSpu(val id: Int, val name: String, val picUrl: String)
