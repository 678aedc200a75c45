/*
 * Pairs one device identifier string with a list of integer member ids.
 */
package com.callerix.gbzz.bean

data class UpdateResponsibleUserReq(
    val deviceUniqueIdentifier: String,
    val memberIds: List<Int>
)
