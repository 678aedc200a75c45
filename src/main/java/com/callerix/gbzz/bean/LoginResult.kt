/*
 * Holds a login outcome: user id, both tokens, expiry, and an optional openid.
 */
package com.callerix.gbzz.bean

data class LoginResult(
    val userId: Long,
    val accessToken: String,
    val refreshToken: String,
    val expiresTime: Long,
    val openid: String?
)
