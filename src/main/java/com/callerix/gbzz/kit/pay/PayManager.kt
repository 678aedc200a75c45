/*
 * Chooses a payment implementation from a method string and starts the payment with the Activity
 * this manager holds.
 */
package com.callerix.gbzz.kit.pay

import android.app.Activity
import android.os.Handler
import com.callerix.gbzz.kit.L

class PayManager(private val context: Activity) {
    private var payImpl: IPay? = null
    fun payOrder(orderInfo: String, handler: Handler, method: String) {
        L.e("payOrder_method:$method", TAG)
        L.e("payOrder_orderInfo:$orderInfo", TAG)
        // Only the exact string "alipay_app" selects Alipay; every other value falls through to
        // WeChatPayHelper.
        payImpl = if (method == "alipay_app") {
            getAliPay()
        }else {
            getWeChatPay()
        }
        payImpl?.pay(context, orderInfo, handler)
    }

    private fun getAliPay(): IPay {
        return AliPayHelper()
    }

    private fun getWeChatPay(): IPay {
        return WeChatPayHelper()
    }

    val TAG = "PayManager"
}
