/*
 * Requests one page of work orders from the network service, optionally filtered by status. The
 * call runs on the IO scheduler and reports to the given `BaseResponse` on the Android main
 * thread, so its callbacks can update views directly.
 */
package com.callerix.gbzz.fragment.work_list

import com.callerix.gbzz.bean.WorkOrderResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WorkListModel : BaseModel() {
    fun getWorkOrderList(
        page: Int, status: Int? = null,
        observer: BaseResponse<WorkOrderResult>
    ) {
        RetrofitManager.getInstance().mNetworkService.getWorkOrderList(page, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
