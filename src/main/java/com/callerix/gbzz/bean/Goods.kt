/*
 * Pairs goods list entries with a total count not tied to the list's size.
 */
package com.callerix.gbzz.bean

data class Goods(
    val list: List<GoodsListItem>,
    val total: Int
)
