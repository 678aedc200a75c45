/*
 * Callbacks the presenter invokes when each password request succeeds.
 */
package com.callerix.gbzz.fragment.updatepassword

import com.callerix.ui.mvp.base.BaseView

interface UpdatePasswordView : BaseView {
    fun smsCodeSendSuccess()
    fun updatePasswordSuccess()
    fun resetPasswordSuccess()
}
