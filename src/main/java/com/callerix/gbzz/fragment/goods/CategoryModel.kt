/*
 * Fetches the category tree and the banner list from the shared network service. Each request runs
 * on the RxJava io scheduler and delivers its result on the Android main thread. The caller passes
 * a BaseResponse observer that receives the outcome, and the model keeps no state of its own.
 */
package com.callerix.gbzz.fragment.goods

import com.callerix.gbzz.bean.BannerItemBean
import com.callerix.gbzz.bean.GoodsCategory
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CategoryModel : BaseModel() {

    fun getTreeCategory(observer: BaseResponse<List<GoodsCategory>>) {
        RetrofitManager.getInstance().mNetworkService.queryTreeCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun getBanners(observer: BaseResponse<List<BannerItemBean>>) {
        RetrofitManager.getInstance().mNetworkService.getBannerList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
