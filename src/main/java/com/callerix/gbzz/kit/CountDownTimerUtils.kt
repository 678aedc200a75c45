/*
 * Wraps an Android CountDownTimer that ticks once a second and forwards start, tick, cancel and
 * finish to countListener. Calling start again replaces any running countdown.
 */
package com.callerix.gbzz.kit

import android.os.CountDownTimer

class CountDownTimerUtils {
    private var countDownTimer: CountDownTimer? = null
    var countListener: CountListener? = null

    fun start(totalSecond:Int = 60) {
        // The previous timer is cancelled first, so two countdowns never report to the same
        // listener.
        countDownTimer?.cancel()
        countDownTimer = MyCountDownTime(totalSecond.toLong() * 1000, 1000L)
        countListener?.onStart(totalSecond)
        countDownTimer?.start()
    }

    fun cancel() {
        countDownTimer?.cancel()
        countListener?.onCancel()
    }

    inner class MyCountDownTime(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 1 is added. For example, 59400 ms remaining becomes
            // 59 + 1 = 60.
            countListener?.onTick((millisUntilFinished / 1000).toInt()+1)
        }
        override fun onFinish() {
            countListener?.onFinish()
        }
    }

    interface CountListener {
        fun onStart(totalSecond: Int)
        fun onCancel()
        fun onTick(remainSecond: Int)
        fun onFinish()
    }
}
