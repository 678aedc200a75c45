/*
 * Describes a pickup store with contact details, area, address, Double coordinates and a distance
 * value.
 */
package com.callerix.gbzz.bean

data class PickUpStoreItem(
    val id: Long,
    val name: String,
    val logo: String,
    val phone: String,
    val areaId: Int,
    val areaName: String,
    val detailAddress: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
)
