/*
 * Request body for registration; every field is required and non-null.
 */
package com.callerix.gbzz.network.requestbean

data class RegisterReq(
    val mobile: String,
    val password: String,
    val nickName: String,
    val smsCode: String
)
