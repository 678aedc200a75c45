/*
 * Carries a robot's number, model and detail type as plain strings.
 */
package com.callerix.gbzz.bean

data class AccessoriesItem(
    val robotNumber:String,
    val robotModel:String,
    val detailType:String
)
