/*
 * The callback the presenter uses to hand a loaded page to the screen.
 */
package com.callerix.gbzz.fragment.question

import com.callerix.gbzz.bean.QuestionResult
import com.callerix.ui.mvp.base.BaseView

interface QuestionView: BaseView {

    fun setQuestionResult(currentPage: Int, result: QuestionResult)
}
