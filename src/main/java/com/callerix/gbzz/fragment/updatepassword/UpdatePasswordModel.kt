/*
 * Sends three password-related network requests: an SMS code request, a password change that uses
 * a code, and a password reset for a named user. Each method wraps its arguments in a request
 * bean, calls the shared network service from RetrofitManager and subscribes the caller's
 * BaseResponse observer. Nothing is stored between calls.
 */
package com.callerix.gbzz.fragment.updatepassword

import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.gbzz.network.requestbean.ResetPasswordReq
import com.callerix.gbzz.network.requestbean.SendSmsReq
import com.callerix.gbzz.network.requestbean.UpdatePasswordReq
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class UpdatePasswordModel : BaseModel() {
    fun sendSmsCode(userName: String, scene: Int, observer: BaseResponse<Boolean>) {
        val req = SendSmsReq(userName, scene)
        // The request runs on the RxJava IO scheduler, and results are delivered on the Android
        // main thread, so the observer may touch views directly. The call returns at once without
        // waiting for the response.
        RetrofitManager.getInstance().mNetworkService.sendSmsCode(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun updatePassword(password: String, code: String, observer: BaseResponse<Boolean>) {
        val req = UpdatePasswordReq(password, code)
        RetrofitManager.getInstance().mNetworkService.updatePassword(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun resetPassword(
        userName: String,
        password: String,
        code: String,
        observer: BaseResponse<Boolean>
    ) {
        val req = ResetPasswordReq(userName, password, code)
        RetrofitManager.getInstance().mNetworkService.resetPassword(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
