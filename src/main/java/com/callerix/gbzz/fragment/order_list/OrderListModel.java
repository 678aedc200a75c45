package com.callerix.gbzz.fragment.order_list;

import com.callerix.gbzz.bean.OrderListResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OrderListModel extends BaseModel {

    /**
     * The page size of 20 is fixed here. OrderListFragment.finishLading compares against the same
     * 20, so change both together.
     */
    void getOrderList(int status,int pageNo,BaseResponse<OrderListResult> observer){
        // The request runs on the io scheduler, and the callbacks arrive on the main thread so
        // they can touch views.
        RetrofitManager.getInstance().mNetworkService.getOrderList(status,pageNo,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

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
