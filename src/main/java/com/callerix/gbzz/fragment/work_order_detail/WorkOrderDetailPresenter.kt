/*
 * Drives the work-order detail screen: it loads an order's detail, resolves order types and closes
 * orders, pushing each result to WorkOrderDetailView. Order types are read from the local
 * workTypeDao first. When a lookup by value fails, the presenter falls back to the server
 * dictionary, hands the fresh list to the view and rewrites the local cache in the background.
 * Network calls go through WorkOrderDetailModel, whose callbacks already arrive on the main
 * thread, while the Room queries here switch threads themselves.
 */
package com.callerix.gbzz.fragment.work_order_detail

import android.util.Log

import com.callerix.gbzz.BaseApplication
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.WorkOrderDetail
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.room.entity.toQueryTypeItem
import com.callerix.gbzz.room.entity.toQueryTypeItemList
import com.callerix.gbzz.room.entity.toWorkOrderTypeList
import com.callerix.ui.mvp.base.BasePresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class WorkOrderDetailPresenter(private val model: WorkOrderDetailModel,val view:WorkOrderDetailView):
    BasePresenter<WorkOrderDetailModel,WorkOrderDetailView>(model,view){

    fun getDetail(id:Long){
        model.getWorkOrderDetail(id,object :BaseResponse<WorkOrderDetail>(){
            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

            // A success with a null body or null data is treated as a failure, so this branch ends
            // in either a detail or an error message.
            override fun onSuccess(bean: BaseResult<WorkOrderDetail>?) {
                bean?.data?.let {
                    view.setWorkOrderDetail(it)
                }?: view.showError("加载失败")
            }

        })
    }

    /**
     * Reads every cached type, converts the rows to QueryTypeItem and gives the list to the view;
     * a failed read leaves the view unchanged.
     */
    fun getOrderTypeList(){
        BaseApplication.getInstance().workTypeDao.queryAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                       view.setTypeResultList(it.toQueryTypeItemList())
                    },
                    {
                        // errors are ignored
                    }
            )
    }

    fun getOrderTypeByValue(value:String){
        Log.e("WorkOrderDetailPre","getOrderTypeByValue,参数："+value)
        BaseApplication.getInstance().workTypeDao.queryByValue(value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        Log.e("WorkOrderDetailPre","getOrderTypeByValue: "+it)
                        view.setTypeResult(it.toQueryTypeItem())
                    },
                    {
                        // Any error from the local lookup, not only a missing row, triggers the
                        // server fetch below.
                        Log.e("WorkOrderDetailPre","getOrderTypeByValue_error: "+it)
                        // not cached locally: load the types from the server and refresh the cache
                        model.getOrderType(object :BaseResponse<List<QueryTypeItem>>(){
                            override fun onError(errMsg: String) {
                                view.showError(errMsg)
                            }

                            override fun onSuccess(bean: BaseResult<List<QueryTypeItem>>?) {
                               bean?.data?.let { data ->
                                   for(item in data){
                                       // item.value is compared through its string form, whatever
                                       // its type, so a value that prints as 2 matches the
                                       // argument "2"; every matching item is sent to the view,
                                       // not just the first.
                                       if("${item.value}" == value){
                                           view.setTypeResult(item)
                                       }
                                   }
                                   view.setTypeResultList(data)
                                   // Flowable.just(1) only serves as a trigger so that the cache
                                   // write inside map runs on the IO thread rather than the main
                                   // thread; its result is never consumed.
                                   Flowable.just(1)
                                       .map {
                                           BaseApplication.getInstance().workTypeDao.updateTypeList(data.toWorkOrderTypeList())
                                       }
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe()
                               }
                            }

                        })
                    }
            )
    }

    fun closeOrder(id: Long) {
        model.closeOrder(id,object :BaseResponse<Boolean>(){
            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

            override fun onSuccess(bean: BaseResult<Boolean>?) {
                // The response body is not inspected: any success tells the view first, then
                // broadcasts WorkOrderStatusChange so other subscribers can refresh.
                view.closeOrderSuccess()
                EventBus.getDefault().post(Event.WorkOrderStatusChange())
            }

        })
    }
}
