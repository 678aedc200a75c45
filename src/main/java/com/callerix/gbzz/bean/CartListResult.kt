/*
 * Cart contents split into valid and invalid entries, as two non-null lists.
 */
package com.callerix.gbzz.bean

data class CartListResult(val validList: List<CartListItem>, val invalidList: List<CartListItem>)
