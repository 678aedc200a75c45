/*
 * One form serves two flows, chosen by a boolean argument: resetting a forgotten password by
 * mobile number, or changing the logged-in member's password. Clicks validate the input and pass
 * it to the presenter, which reports back through the view callbacks. Once an SMS code is sent, a
 * 60-second countdown disables the send button until it finishes or is cancelled. A successful
 * change clears the login before closing the screen, while a successful reset just closes it.
 */
package com.callerix.gbzz.fragment.updatepassword

import android.os.Bundle
import android.view.View
import com.callerix.gbzz.R
import com.callerix.gbzz.databinding.FragmentUpdatePasswordBinding
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.kit.CountDownTimerUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.fragment.BaseFragment

class UpdatePasswordFragment :
    BaseFragment<UpdatePasswordPresenter>(),
    UpdatePasswordView {
    private lateinit var mBinding: FragmentUpdatePasswordBinding
    private val countDownTimeUtils: CountDownTimerUtils = CountDownTimerUtils()
    /**
     * Defaults to the reset flow; initData replaces it from the arguments and reapplies the mobile
     * field's visibility.
     */
    private var isResetPassword = true

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentUpdatePasswordBinding.bind(rootView)

        // The listener is attached before any countdown can start, so every tick reaches the send
        // button.
        countDownTimeUtils.countListener = TickListener()

        mBinding.etMobile.visibility = if (isResetPassword) View.VISIBLE else View.GONE

        mBinding.tvSendSms.setOnClickListener(View.OnClickListener {
            // The reset flow sends the code to the typed number; the change flow uses the stored
            // member's number and ignores the field.
            if (isResetPassword) {
                //忘记密码
                val mobile = mBinding.etMobile.text
                if (mobile.isNotEmpty()) {
                    getPresenter().sendSmsCode(mobile, true)
                } else {
                    ToastHelper.showToast(getString(R.string.please_input_mobile_number))
                }
            } else {
                //修改密码中的获取验证码
                val member = AppUtils.getMember()
                // A missing member or a blank stored number gives a toast only, and no request is
                // made.
                if (member != null) {
                    if (!member.mobile.isNullOrEmpty()) {
                        getPresenter().sendSmsCode(member.mobile, false)
                    } else {
                        ToastHelper.showToast(R.string.miss_mobile_tip)
                    }
                } else {
                    ToastHelper.showToast(R.string.not_login)
                }
            }
        })

        mBinding.btnRegister.setOnClickListener(View.OnClickListener {
            // Both flows share the same validation, but only the reset flow sends the mobile
            // number to the presenter.
            if (checkInput()) {
                if (isResetPassword) {
                    getPresenter().resetPassword(
                        mBinding.etMobile.text,
                        mBinding.etPassword.text,
                        mBinding.etSmsCode.text
                    )
                } else {
                    getPresenter().updatePassword(
                        mBinding.etPassword.text,
                        mBinding.etSmsCode.text
                    )
                }
            }
        })
    }

    /**
     * Fields are checked in form order, stopping at the first failure with a single toast. For
     * example, matching passwords with an empty SMS code fail only on the last check. The mobile
     * field is checked only in the reset flow.
     */
    private fun checkInput(): Boolean {
        //忘记密码
        if (isResetPassword) {
            val mobile = mBinding.etMobile.text
            if (mobile == null || mobile.isEmpty()) {
                ToastHelper.showToast(getString(R.string.please_input_mobile_number))
                return false
            }
        }

        val password = mBinding.etPassword.text
        if (password == null || password.isEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input_password))
            return false
        }

        val confirmPassword = mBinding.etConfirmPassword.text
        // Runs after the empty-password check, so an empty confirmation against a filled password
        // fails here.
        if (password != confirmPassword) {
            ToastHelper.showToast(getString(R.string.two_password_different))
            return false
        }

        val smsCode = mBinding.etSmsCode.text
        if (smsCode == null || smsCode.isEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input_sms_code))
            return false
        }

        return true
    }

    override fun initData() {
        val args = arguments
        if (args != null) {
            // Bundle.getBoolean returns false when the key is absent, which selects the change
            // flow. With no arguments at all, the reset default stays.
            isResetPassword =
                args.getBoolean("INTENT_KEY1")
            mBinding.etMobile.visibility = if (isResetPassword) View.VISIBLE else View.GONE
        }

        getToolbar()!!.setTitle(if (isResetPassword) R.string.reset_password else R.string.update_password)

        mBinding.btnRegister.setText(if (isResetPassword) R.string.reset else R.string.change)
    }

    override fun createPresenter(): UpdatePasswordPresenter {
        return UpdatePasswordPresenter(UpdatePasswordModel(), this)
    }

    override fun getViewId(): Int {
        return R.layout.fragment_update_password
    }

    override fun onDestroy() {
        // The countdown no longer ticks into this screen once it is gone.
        countDownTimeUtils.cancel()
        super.onDestroy()
    }

    override fun smsCodeSendSuccess() {
        // The send button stays disabled for 60 seconds after a successful send.
        countDownTimeUtils.start(60)
        ToastHelper.showToast(getString(R.string.sms_code_send_success))
    }

    override fun showLoading() {
        startLoading(getString(R.string.requesting))
    }

    override fun hideLoading() {
        stopLoading()
    }

    override fun showError(error: String?) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (error != null && error.isNotEmpty()) {
            ToastHelper.showToast(error)
        }
    }

    override fun resetPasswordSuccess() {
        finish()
    }

    override fun updatePasswordSuccess() {
        // After a password change, the local login is cleared before the screen closes.
        AppUtils.exitLogin()
        finish()
    }

    inner class TickListener : CountDownTimerUtils.CountListener {
        override fun onStart(totalSecond: Int) {
            // The button is disabled when the countdown starts, and only onFinish or onCancel
            // enables it again.
            mBinding.tvSendSms.text = totalSecond.toString() + " s"
            mBinding.tvSendSms.isEnabled = false
        }

        override fun onTick(remainSecond: Int) {
            mBinding.tvSendSms.text = remainSecond.toString() + " s"
        }

        override fun onFinish() {
            // Any exception from restoring the button is swallowed, so a late callback fails
            // without effect.
            try {
                mBinding.tvSendSms.text = getString(R.string.send)
                mBinding.tvSendSms.isEnabled = true
            } catch (e: Exception) {
            }
        }

        /**
         * Restores the button exactly as onFinish does.
         */
        override fun onCancel() {
            try {
                mBinding.tvSendSms.text = getString(R.string.send)
                mBinding.tvSendSms.isEnabled = true
            } catch (e: Exception) {
            }
        }
    }
}
