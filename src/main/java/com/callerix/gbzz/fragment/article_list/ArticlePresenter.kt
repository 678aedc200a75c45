/*
 * Runs one page request through the model and passes the page number back with the result, so the
 * view can tell a first page from a later one.
 */
package com.callerix.gbzz.fragment.article_list

import com.callerix.gbzz.Constants
import com.callerix.gbzz.bean.ArticleResult
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class ArticlePresenter(private val model: ArticleModel, private val view: ArticleView): BasePresenter<ArticleModel, ArticleView>(model, view) {
    fun getArticleList(page: Int, categoryId: Int) {
        model.getArticleList(page,categoryId, Constants.PAGE_SIZE, object : BaseResponse<ArticleResult>() {
            override fun onSuccess(bean: BaseResult<ArticleResult>?) {
                // A null response or null data counts as a failure with a fixed message, which
                // also rolls back a load-more page.
                bean?.data?.let {
                    view.setArticleResult(page, it)
                } ?: run {
                    view.showError("加载失败")
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

        })
    }
}
