/*
 * Contract for payment providers, plus the Handler message codes their results are posted under.
 */
package com.callerix.gbzz.kit.pay

import android.app.Activity
import android.os.Handler

interface IPay {
    fun pay(context: Activity, orderInfo: String, handler: Handler)
}

//支付宝支付结果
const val MSG_PAY_ALIPAY_RESULT = 1

//微信支付结果
const val MSG_PAY_WECHAT_RESULT = 2
