/*
 * Submits a work-order score request over the network, running it on the IO scheduler and
 * delivering the result to the given BaseResponse on the main thread.
 */
package com.callerix.gbzz.fragment.work_order_mark

import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.gbzz.network.requestbean.WorkOrderScoreReq
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WorkOrderMarkModel:BaseModel(){
    fun markOrder(req:WorkOrderScoreReq,observer:BaseResponse<Boolean>){
        RetrofitManager.getInstance().mNetworkService.markWorkOrder(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
