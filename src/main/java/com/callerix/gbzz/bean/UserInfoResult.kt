/*
 * User profile where only nickname and mobile are non-null; level nests a UserLevel record.
 */
package com.callerix.gbzz.bean

data class UserInfoResult(
    val nickname: String,
    val avatar: String?,
    val mobile: String,
    val sex: Int?,
    val birthday: String?,
    val point: Int?,
    val experience: Int?,
    val level: UserLevel?,
    val brokerageEnabled: Boolean?
)
