/*
 * Fetches the responsible-user list through the shared Retrofit service. The request runs on the
 * IO scheduler, and the result reaches the given observer on the Android main thread, where its
 * callbacks may update views.
 */
package com.callerix.gbzz.fragment.device_user_list

import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeviceUserListModel: BaseModel() {
    fun getUserList(observer: BaseResponse<List<ResponsibleUserItem>>){
        RetrofitManager.getInstance().mNetworkService.getResponsibleUserList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
