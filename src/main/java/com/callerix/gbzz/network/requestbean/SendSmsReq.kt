/*
 * Request body for sending an SMS; scene defaults to SMS_CODE_SCENE_LOGIN when omitted.
 */
package com.callerix.gbzz.network.requestbean

data class SendSmsReq(
    val mobile: String,
    val scene: Int = SMS_CODE_SCENE_LOGIN
)
