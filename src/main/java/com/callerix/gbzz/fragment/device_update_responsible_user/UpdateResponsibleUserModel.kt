/*
 * Wraps the two network calls this screen uses: saving the responsible users and fetching the
 * users already bound to a device. Each call subscribes on the io scheduler and delivers to the
 * caller's BaseResponse observer on the Android main thread, so view updates in the callbacks run
 * on the UI thread. The model keeps no state of its own.
 */
package com.callerix.gbzz.fragment.device_update_responsible_user

import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.bean.UpdateResponsibleUserReq
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class UpdateResponsibleUserModel : BaseModel() {

    fun updateUser(
        updateResponsibleUserReq: UpdateResponsibleUserReq,
        observer: BaseResponse<Boolean>
    ) {
        // Calls the service with the request object as built by the presenter.
        RetrofitManager.getInstance().mNetworkService.updateResponsibleUser(
            updateResponsibleUserReq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getResponsibleUsers(
        deviceUniqueIdentifier: String,
        observer: BaseResponse<MutableList<ResponsibleUserItem>>
    ) {
        RetrofitManager.getInstance().mNetworkService.getBoundResponsibleUser(
            deviceUniqueIdentifier
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
