/*
 * Connects the category model and view: it requests the list and sends the response to
 * setCategoryResult or to showError.
 */
package com.callerix.gbzz.fragment.article_category

import com.callerix.gbzz.bean.ArticleCategoryItem
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class ArticleCategoryPresenter(
    private val model: ArticleCategoryModel,
    private val view: ArticleCategoryView
) : BasePresenter<ArticleCategoryModel, ArticleCategoryView>(model, view) {

    fun getArticleCategory() {
        model.getArticleCategoryList(object : BaseResponse<MutableList<ArticleCategoryItem>?>() {
            override fun onSuccess(bean: BaseResult<MutableList<ArticleCategoryItem>?>?) {
                // apply returns its non-null receiver, so the run branch fires only when the
                // result or its data is null; an empty list still goes to the view.
                bean?.data?.apply {
                    view.setCategoryResult(this)
                }?:run {
                    view.showError("加载失败")
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
