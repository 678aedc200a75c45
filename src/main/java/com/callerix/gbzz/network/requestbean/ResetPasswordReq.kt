/*
 * Request body carrying mobile, password and code for a password reset.
 */
package com.callerix.gbzz.network.requestbean

data class ResetPasswordReq(val mobile: String, val password: String, val code: String)
