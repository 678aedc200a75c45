/*
 * Loads one article by id through the model and passes its data to setArticleDetail, or a message
 * to showError.
 */
package com.callerix.gbzz.fragment.article_detail

import com.callerix.gbzz.bean.ArticleItem
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class ArticleDetailPresenter(
    private val model: ArticleDetailModel,
    private val view: ArticleDetailView
) : BasePresenter<ArticleDetailModel, ArticleDetailView>(model, view) {

    fun getArticleDetail(id: Int){
        model.getArticleDetail(id, object : BaseResponse<ArticleItem?>(){
            override fun onSuccess(bean: BaseResult<ArticleItem?>?) {
                // A null result or null data falls through the elvis operator to showError with a
                // fixed message, and setArticleDetail is not called.
                bean?.data?.apply {
                    view.setArticleDetail(this)
                }?: view.showError("加载失败")
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }

}
