package com.callerix.gbzz.fragment.address_edit;

import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.gbzz.network.requestbean.CreateAddressReq;
import com.callerix.gbzz.network.requestbean.UpdateAddressReq;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each request runs on the io scheduler and its result arrives on the main thread.
 */
public class AddressEditModel extends BaseModel {

    /**
     * 更新地址
     *
     * @param req          请求参数
     * @param baseResponse 回调接口
     */
    void updateAddress(UpdateAddressReq req, BaseResponse<Object> baseResponse) {
        RetrofitManager.getInstance().mNetworkService.updateAddress(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 新增地址
     *
     * @param req          请求参数
     * @param baseResponse 回调接口
     */
    void createAddress(CreateAddressReq req, BaseResponse<Object> baseResponse) {
        RetrofitManager.getInstance().mNetworkService.createAddress(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
