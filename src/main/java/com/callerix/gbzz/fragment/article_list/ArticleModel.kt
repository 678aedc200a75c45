/*
 * Fetches one page of a category's articles through the shared network service. The request runs
 * on the IO scheduler and the result reaches the observer on the Android main thread, so the
 * observer's callbacks may touch views.
 */
package com.callerix.gbzz.fragment.article_list

import com.callerix.gbzz.bean.ArticleResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleModel : BaseModel() {
    fun getArticleList(page: Int, categoryId: Int, pageSize: Int, observer: BaseResponse<ArticleResult>) {
        RetrofitManager
                .instance
                .mNetworkService
                .getArticleList(page, categoryId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
