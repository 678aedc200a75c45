/*
 * Logging shortcut that writes to Android Log under tag "gbzz" unless a tag is given. isDebug is
 * fixed at true, so every call logs.
 */
package com.callerix.gbzz.kit

import android.util.Log

object L {
    private val TAG="gbzz"
    val isDebug:Boolean = true
    fun i(msg: String, tag: String = TAG) {
        if (isDebug)
            Log.i(tag, msg)
    }

    fun d(msg: String, tag: String = TAG) {
        if (isDebug)
            Log.d(tag, msg)
    }

    fun e(msg: String, tag: String = TAG) {
        if (isDebug)
            Log.e(tag, msg)
    }

    fun w(msg: String, tag: String = TAG) {
        if (isDebug)
            Log.w(tag, msg)
    }

    fun v(msg: String, tag: String = TAG) {
        if (isDebug)
            Log.v(tag, msg)
    }
}
