/*
 * Wraps the user-info network request so that callers receive its result on the Android main
 * thread.
 */
package com.callerix.gbzz.fragment.me

import com.callerix.gbzz.bean.UserInfoResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AccountModel : BaseModel() {

    /**
     * The request runs on the IO scheduler, and the passed observer receives both the success and
     * the error callbacks.
     */
    fun refreshUserInfo(observer: BaseResponse<UserInfoResult>) {
        RetrofitManager.getInstance().mNetworkService.refreshUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
