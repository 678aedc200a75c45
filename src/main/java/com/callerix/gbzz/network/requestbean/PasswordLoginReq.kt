/*
 * Request body pairing a mobile number and password for password login.
 */
package com.callerix.gbzz.network.requestbean

data class PasswordLoginReq(
    val mobile: String,
    val password: String
)
