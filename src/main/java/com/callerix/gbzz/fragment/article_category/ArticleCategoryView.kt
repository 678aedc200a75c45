/*
 * Callback the category screen implements to receive the loaded category list.
 */
package com.callerix.gbzz.fragment.article_category

import com.callerix.gbzz.bean.ArticleCategoryItem
import com.callerix.ui.mvp.base.BaseView

interface ArticleCategoryView : BaseView {
    fun setCategoryResult(result: MutableList<ArticleCategoryItem>)
}
