/*
 * Immutable pairing of a property's id and name with a value's id and name.
 */
package com.callerix.gbzz.bean

data class GoodsSkuProperty(
    val propertyId: Int,
    val propertyName: String,
    val valueId: Long,
    val valueName: String
)
