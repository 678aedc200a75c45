package com.callerix.gbzz.network.requestbean

/**
 * 短信验证码登录
 */
data class SmsLoginReq(
    val mobile: String,
    val code: String
)
