/*
 * Callback the article detail screen implements to receive one loaded article.
 */
package com.callerix.gbzz.fragment.article_detail

import com.callerix.gbzz.bean.ArticleItem
import com.callerix.ui.mvp.base.BaseView

interface ArticleDetailView : BaseView {
    fun setArticleDetail(result: ArticleItem)
}
