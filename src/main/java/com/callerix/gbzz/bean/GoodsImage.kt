/*
 * Mutable pair of a name and a URL string; both can be reassigned after construction.
 */
package com.callerix.gbzz.bean

data class GoodsImage(var name: String, var url: String)
