/*
 * Runs an Alipay payment on a background thread and posts the SDK's raw result map to the caller's
 * Handler as a MSG_PAY_ALIPAY_RESULT message.
 */
package com.callerix.gbzz.kit.pay

import android.app.Activity
import android.os.Handler
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.callerix.gbzz.kit.L
import com.callerix.kit.FastjsonUtils

class AliPayHelper : IPay {
    override fun pay(context: Activity, orderInfo: String, handler: Handler) {
        L.e("AliPayHelper","TAG")
        val runnable = Runnable {
            val alipay = PayTask(context)
            // payV2 blocks until the user finishes or leaves the payment, so it runs on the
            // single-thread pool; the Handler then delivers the result on its own looper.
            val result = alipay.payV2(orderInfo, true)
            L.e("支付宝sdk版本:${alipay.version}","TAG")
            L.e("AliPayHelper_result:${FastjsonUtils.toString(result)}","TAG")
            val msg = handler.obtainMessage(MSG_PAY_ALIPAY_RESULT)
            msg.obj = result
            msg.sendToTarget()
        }
        val executor = ThreadUtils.getSinglePool()
        executor.execute(runnable)
    }
    companion object {
        val success = "9000"
    }
}
