/*
 * IPay implementation that PayManager picks for every method other than alipay_app.
 */
package com.callerix.gbzz.kit.pay

import android.app.Activity
import android.os.Handler

class WeChatPayHelper : IPay {
    override fun pay(context: Activity, orderInfo: String, handler: Handler) {
    }
}
