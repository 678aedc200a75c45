/*
 * Callbacks the presenter issues after an SMS send or a finished registration.
 */
package com.callerix.gbzz.fragment.register

import com.callerix.ui.mvp.base.BaseView

interface RegisterView : BaseView {

    fun sendSmsCodeSuccess()

    fun goHome()
}
