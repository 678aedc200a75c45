package com.callerix.gbzz.activity.select_spec;

import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.gbzz.network.requestbean.AddCartReq;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The request runs on the io scheduler and its result arrives on the main thread.
 */
public class SelectSpecModel extends BaseModel {

    /**
     * 添加购物车
     *
     * @param req      sku和数量
     * @param observer 回调接口
     */
    void addCart(AddCartReq req, BaseResponse<Object> observer) {
        RetrofitManager.getInstance().mNetworkService.addCart(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
