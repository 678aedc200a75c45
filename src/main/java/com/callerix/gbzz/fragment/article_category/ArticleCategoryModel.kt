/*
 * Fetches the category list through the network service. The request runs on the IO scheduler, and
 * results reach the caller's observer on the Android main thread, so its callbacks may update
 * views directly.
 */
package com.callerix.gbzz.fragment.article_category

import com.callerix.gbzz.bean.ArticleCategoryItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleCategoryModel : BaseModel() {

    fun getArticleCategoryList(observer: BaseResponse<MutableList<ArticleCategoryItem>?>){
        RetrofitManager.getInstance().mNetworkService.getArticleCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
