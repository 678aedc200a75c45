/*
 * Bundles a password string with an accompanying code string in one request.
 */
package com.callerix.gbzz.network.requestbean

data class UpdatePasswordReq(
    val password: String,
    val code: String,
)
