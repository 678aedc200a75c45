/*
 * Requests a single article by id, running the call on the IO scheduler and delivering the result
 * to the given observer on the main thread, where the presenter can update views.
 */
package com.callerix.gbzz.fragment.article_detail

import com.callerix.gbzz.bean.ArticleItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleDetailModel : BaseModel() {

    fun getArticleDetail(id:Int, observer: BaseResponse<ArticleItem?>){
        RetrofitManager.getInstance().mNetworkService.getArticleDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
