/*
 * Wraps three work-order network calls: load one order's detail, close an order, and fetch the
 * order-type dictionary. Each method starts its request on the IO scheduler and delivers the
 * result to the supplied BaseResponse on the Android main thread, so those callbacks can touch
 * views directly. Nothing is returned to the caller.
 */
package com.callerix.gbzz.fragment.work_order_detail

import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.WorkOrderDetail
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WorkOrderDetailModel:BaseModel(){
    fun getWorkOrderDetail(id:Long,observer: BaseResponse<WorkOrderDetail>){
        RetrofitManager.getInstance().mNetworkService.getWorkOrderDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun closeOrder(id: Long, observer: BaseResponse<Boolean>) {
        RetrofitManager.getInstance().mNetworkService.closeWorkOrder(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getOrderType(observer: BaseResponse<List<QueryTypeItem>>){
        // Fetches the whole type list under this dictionary key; the presenter picks out the
        // matching value itself.
        RetrofitManager.getInstance().mNetworkService.queryDictDataType("work_order_type")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
