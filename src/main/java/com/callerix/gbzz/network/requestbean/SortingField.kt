/*
 * Mutable sort specification; order defaults to "desc" and both fields can be reassigned.
 */
package com.callerix.gbzz.network.requestbean

data class SortingField(var field: String = "", var order: String = "desc")
