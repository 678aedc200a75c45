/*
 * Sends a GetGoodsListReq to the network service's queryGoodsByCategory and subscribes the
 * caller's BaseResponse. The request runs on the io scheduler, the callbacks run on the Android
 * main thread, and the model holds no state between calls.
 */
package com.callerix.gbzz.fragment.goods_list

import com.callerix.gbzz.bean.Goods
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.gbzz.network.requestbean.GetGoodsListReq
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsListModel: BaseModel() {

    fun queryGoodsByCategory(req: GetGoodsListReq, observer: BaseResponse<Goods>) {
        RetrofitManager.getInstance().mNetworkService.queryGoodsByCategory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
