/*
 * Runs the three address network calls: list, update and delete. Each call subscribes on the IO
 * scheduler and delivers to the given BaseResponse on the Android main thread, so presenter
 * callbacks can touch views directly.
 */
package com.callerix.gbzz.fragment.address;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.gbzz.network.requestbean.UpdateAddressReq;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AddressModel extends BaseModel {

    /**
     * 获取地址列表
     *
     * @param baseResponse 回调接口
     */
    void queryAddressList(BaseResponse<List<AddressItem>> baseResponse) {
        // The observable is subscribed at once; the callback object is the observer and gets
        // success or error on the main thread.
        RetrofitManager.getInstance().mNetworkService.queryAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 更新地址
     *
     * @param req          请求参数
     * @param baseResponse 回调接口
     */
    void updateAddress(UpdateAddressReq req, BaseResponse<Object> baseResponse) {
        // Same threading as the list query; the update request is sent exactly as the caller built
        // it.
        RetrofitManager.getInstance().mNetworkService.updateAddress(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 删除地址
     *
     * @param id           地址id
     * @param baseResponse 回调接口
     */
    void deleteAddress(long id, BaseResponse<Object> baseResponse) {
        // Only the id is sent; the server decides what deletion means.
        RetrofitManager.getInstance().mNetworkService.deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
