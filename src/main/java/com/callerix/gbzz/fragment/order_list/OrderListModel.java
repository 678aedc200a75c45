/*
 * Sends the order list, cancel, delete and confirm-receipt requests through the shared Retrofit
 * service. Each method runs its request on the io scheduler and delivers the result to the given
 * BaseResponse on the Android main thread, so the presenter's callbacks can update views directly.
 * The caller supplies the observer and gets no return value, and the model keeps no state.
 */
package com.callerix.gbzz.fragment.order_list;

import com.callerix.gbzz.Constants;
import com.callerix.gbzz.bean.OrderListResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OrderListModel extends BaseModel {

    /**
     * The page size is Constants.PAGE_SIZE, the same that OrderListFragment.finishLoading compares
     * against.
     */
    void getOrderList(int status,int pageNo,BaseResponse<OrderListResult> observer){
        // pageNo is passed on as given; OrderListFragment counts it from 1.
        RetrofitManager.getInstance().mNetworkService.getOrderList(status,pageNo,Constants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cancel, delete and receive differ only in the endpoint, and each reports a Boolean result.
     */
    void cancelOrder(long orderId,BaseResponse<Boolean> observer){
        RetrofitManager.getInstance().mNetworkService.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void deleteOrder(long orderId,BaseResponse<Boolean> observer){
        RetrofitManager.getInstance().mNetworkService.deleteOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void receiveOrder(long orderId,BaseResponse<Boolean> observer){
        RetrofitManager.getInstance().mNetworkService.receiveOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
