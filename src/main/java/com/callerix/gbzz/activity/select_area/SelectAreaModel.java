/*
 * Wraps three area lookups of the network service: the whole tree, areas by level, and areas by
 * parent id. Each call passes its arguments through unchanged and subscribes the caller's observer
 * to a new request. Nothing is cached, so every call reaches the network.
 */
package com.callerix.gbzz.activity.select_area;

import com.callerix.gbzz.bean.AreaItem;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.RetrofitManager;
import com.callerix.ui.mvp.base.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Each request runs on the io scheduler and its result arrives on the main thread.
 */
public class SelectAreaModel extends BaseModel {

    /**
     * 查询树形地区
     *
     * @param observer 回调接口
     */
    void queryAreaTree(BaseResponse<List<AreaItem>> observer) {
        // subscribeOn moves the request off the calling thread. observeOn hands results to the
        // observer on the main thread, where it can update views.
        RetrofitManager.getInstance().mNetworkService.queryAreaTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按级别查询地区
     */
    void queryAreaByLevel(Map<String, Object> params, BaseResponse observer) {
        // The params map is sent as given; this method adds and checks no keys.
        RetrofitManager.getInstance().mNetworkService.queryAreaByLevel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按上级id查询地区
     */
    void queryAreaByParentId(Map<String, Object> params, BaseResponse observer) {
        // The parent id travels inside params; as with the level query, its keys are not checked
        // here.
        RetrofitManager.getInstance().mNetworkService.queryAreaByParentId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
