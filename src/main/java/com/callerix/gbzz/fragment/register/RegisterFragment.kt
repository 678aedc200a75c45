/*
 * Shows the registration form, checks its fields and passes them to the RegisterPresenter built in
 * createPresenter, which answers through the RegisterView methods. Tapping send asks for an SMS
 * code once a mobile number is typed. On success, a 60-second countdown drives TickListener, which
 * locks the send button and shows the seconds left. Tapping register submits only when checkInput
 * passes, and goHome then opens HomeActivity and closes this screen.
 */
package com.callerix.gbzz.fragment.register

import android.os.Bundle
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.home.HomeActivity
import com.callerix.gbzz.databinding.FragmentRegisterBinding
import com.callerix.gbzz.kit.CountDownTimerUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.fragment.BaseFragment

class RegisterFragment : BaseFragment<RegisterPresenter>(), RegisterView {

    private lateinit var mBinding: FragmentRegisterBinding
    private val countDownTimeUtils = CountDownTimerUtils()

    override fun initView(savedInstanceState: Bundle?) {
        // mBinding is lateinit and every other member reads it, so this must run before anything
        // else touches the views.
        mBinding = FragmentRegisterBinding.bind(rootView)

        countDownTimeUtils.countListener = TickListener()

        mBinding.tvSendSms.setOnClickListener {
            // Only emptiness is checked here; an empty field sends nothing and shows no message.
            if (mBinding.etMobile.text.isNotEmpty()) {
                val mobile = mBinding.etMobile.getText()
                presenter.sendSmsCode(mobile)
            }
        }

        mBinding.btnRegister.setOnClickListener {
            if (checkInput()) {
                val nickName = mBinding.etNickName.getText()
                val mobile = mBinding.etMobile.getText()
                val password = mBinding.etPassword.getText()
                val smsCode = mBinding.etSmsCode.getText()
                presenter.register(nickName, mobile, password, smsCode)
            }
        }
    }

    override fun initData() {
        toolbar.setTitle(R.string.register)
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a single toast. For
     * example, with mobile filled but nickname empty, only the nickname prompt shows and false is
     * returned. The confirm comparison runs only after the password is known to be non-empty, so
     * two empty passwords never reach it.
     */
    private fun checkInput() : Boolean {
        val mobile = mBinding.etMobile.getText()
        if (mobile.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input_mobile_number))
            return false
        }

        val nickName = mBinding.etNickName.getText()
        if (nickName.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input_nick_name))
            return false
        }

        val password = mBinding.etPassword.getText()
        if (password.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input_password))
            return false
        }

        val confirmPassword = mBinding.etConfirmPassword.getText()
        if (password != confirmPassword) {
            ToastHelper.showToast(getString(R.string.two_password_different))
            return false
        }

        val smsCode = mBinding.etSmsCode.getText()
        if (smsCode.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input_sms_code))
            return false
        }
        return true
    }

    override fun createPresenter(): RegisterPresenter {
        return RegisterPresenter(RegisterModel(), this)
    }

    override fun goHome() {
        goIntent(HomeActivity::class.java)
        finish()
    }

    override fun sendSmsCodeSuccess() {
        // Starts the 60-second countdown that TickListener renders on the send button.
        countDownTimeUtils.start(60)
        ToastHelper.showToast(getString(R.string.sms_code_send_success))
    }

    override fun showError(error: String?) {
        // Null or empty messages are dropped without a toast.
        if (!error.isNullOrEmpty()) {
            ToastHelper.showToast(error)
        }
    }

    override fun showLoading() {
        startLoading(getString(R.string.requesting))
    }

    override fun hideLoading() {
        stopLoading()
    }

    override fun getViewId(): Int {
        return R.layout.fragment_register
    }

    /**
     * Keeps the send button disabled while counting (60 s, 59 s, and so on) and restores its label
     * and enabled state on finish or cancel.
     */
    inner class TickListener : CountDownTimerUtils.CountListener {
        override fun onStart(totalSecond: Int) {
            mBinding.run {
                tvSendSms.setText("$totalSecond s")
                tvSendSms.setEnabled(false)
            }
        }

        override fun onTick(remainSecond: Int) {
            mBinding.run {
                tvSendSms.setText("$remainSecond s")
            }
        }

        override fun onFinish() {
            // Any exception while resetting the button is caught and ignored, so this callback
            // never throws.
            try {
                mBinding.run {
                    tvSendSms.setText(getString(R.string.send))
                    tvSendSms.setEnabled(true)
                }
            } catch (e: Exception) {
            }
        }

        override fun onCancel() {
            try {
                mBinding.run {
                    tvSendSms.setText(getString(R.string.send))
                    tvSendSms.setEnabled(true)
                }
            } catch (e: Exception) {
            }
        }
    }
}
