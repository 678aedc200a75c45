/*
 * Wraps the work-order network calls on the shared Retrofit service for the create-order screen.
 * Every method builds the request observable, runs it on the RxJava IO scheduler and delivers
 * results on the Android main thread. It then subscribes the caller's BaseResponse, so the
 * callbacks may touch views directly. Nothing is returned or stored; the observer is the only
 * channel for results and errors.
 */
package com.callerix.gbzz.fragment.create_work_order

import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.SelectableCompanyDeviceItem
import com.callerix.gbzz.bean.UploadVideoResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.gbzz.network.requestbean.CreateWorkOrderReq
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody

class CreateWorkModel : BaseModel() {

    /**
     * Sends a multipart body built by the caller, and the reply carries a single string. The
     * presenter passes that string to setUploadResult.
     */
    fun uploadImage(body: RequestBody, observer: BaseResponse<String?>) {
        RetrofitManager.getInstance().mNetworkService.uploadFile(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun uploadVideo(body: RequestBody, observer: BaseResponse<UploadVideoResult?>) {
        RetrofitManager.getInstance().mNetworkService.uploadVideo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Asks the dictionary endpoint for the entries of the work_order_type dictionary.
     */
    fun getOrderType(observer: BaseResponse<List<QueryTypeItem>?>) {
        RetrofitManager.getInstance().mNetworkService.queryDictDataType("work_order_type")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun createWorkOrder(req: CreateWorkOrderReq, observer: BaseResponse<Int>) {
        RetrofitManager.getInstance().mNetworkService.createWorkOrder(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the same request type as createWorkOrder; the presenter fills in the order id for this
     * call.
     */
    fun updateWorkOrder(req: CreateWorkOrderReq, observer: BaseResponse<Int>) {
        RetrofitManager.getInstance().mNetworkService.updateWorkOrder(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getSelectableDevices(observer: BaseResponse<List<SelectableCompanyDeviceItem>?>) {
        RetrofitManager.getInstance().mNetworkService.getWorkOrderUsefulDeviceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
