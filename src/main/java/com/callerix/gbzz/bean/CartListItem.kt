/*
 * One cart entry: count and selected can change in place, while spu and sku cannot.
 */
package com.callerix.gbzz.bean

data class CartListItem(val id: Int, var count: Int, var selected: Boolean, val spu: CartGoodsSpu, val sku: CartGoodsSku)
