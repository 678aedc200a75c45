/*
 * Receives a loaded page along with the page number requested.
 */
package com.callerix.gbzz.fragment.article_list

import com.callerix.gbzz.bean.ArticleResult
import com.callerix.ui.mvp.base.BaseView

interface ArticleView : BaseView {
    fun setArticleResult(page: Int, result: ArticleResult)
}
