/*
 * Drives the password screens. Each method shows the loading indicator, asks UpdatePasswordModel
 * to send the request, and passes an anonymous BaseResponse observer. That observer hides the
 * indicator and then reports success or an error to the view. Both callbacks run on the main
 * thread because the model observes there. Only whether the result object is null decides the
 * outcome.
 */
package com.callerix.gbzz.fragment.updatepassword

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.requestbean.SMS_CODE_SCENE_RESET_PASSWORD
import com.callerix.gbzz.network.requestbean.SMS_CODE_SCENE_UPDATE_PASSWORD
import com.callerix.ui.mvp.base.BasePresenter

class UpdatePasswordPresenter(private val model: UpdatePasswordModel, private val view: UpdatePasswordView) :
    BasePresenter<UpdatePasswordModel, UpdatePasswordView>(model, view) {

    fun sendSmsCode(userName: String, isResetPassword: Boolean) {
        view.showLoading()
        // isResetPassword only selects which scene constant goes into the request. For example,
        // true sends SMS_CODE_SCENE_RESET_PASSWORD.
        val sceneCode = if (isResetPassword) {
            SMS_CODE_SCENE_RESET_PASSWORD
        } else {
            SMS_CODE_SCENE_UPDATE_PASSWORD
        }
        model.sendSmsCode(userName, sceneCode, object : BaseResponse<Boolean>() {
            override fun onSuccess(bean: BaseResult<Boolean>?) {
                view.hideLoading()
                // A null result is treated as a failure and shown with a fixed message instead of
                // calling the success callback.
                if (bean != null) {
                    view.smsCodeSendSuccess()
                } else {
                    view.showError("验证码发送失败")
                }
            }

            // Each error path hides the loading indicator first, so it does not stay up after a
            // failure reaches this observer.
            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }

        })
    }

    fun updatePassword(password: String, code: String) {
        view.showLoading()
        model.updatePassword(password, code, object : BaseResponse<Boolean>() {
            override fun onSuccess(bean: BaseResult<Boolean>?) {
                view.hideLoading()
                if (bean != null) {
                    view.updatePasswordSuccess()
                } else {
                    view.showError("验证码发送失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }

        })
    }

    /**
     * Unlike updatePassword, this passes the user name, so the request itself names the account.
     */
    fun resetPassword(userName: String, password: String, code: String) {
        view.showLoading()
        model.resetPassword(userName, password, code, object : BaseResponse<Boolean>() {
            override fun onSuccess(bean: BaseResult<Boolean>?) {
                view.hideLoading()
                if (bean != null) {
                    view.resetPasswordSuccess()
                } else {
                    view.showError("验证码发送失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }

        })
    }
}
