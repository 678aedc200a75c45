/*
 * Asks the model for one page, always using the fixed PAGE_SIZE. On success, the page number asked
 * for is passed back so the fragment knows whether to replace or append.
 */
package com.callerix.gbzz.fragment.question

import com.callerix.gbzz.Constants
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.QuestionResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class QuestionPresenter(private val model: QuestionModel, private val view: QuestionView) : BasePresenter<QuestionModel, QuestionView>(model, view){


    fun getQuestionList(page: Int) {
        model.getQuestionList(page, Constants.PAGE_SIZE, object : BaseResponse<QuestionResult>() {
            override fun onSuccess(bean: BaseResult<QuestionResult>?) {
                val data = bean?.data
                // A missing response or missing data counts as a failure. It goes through
                // showError with a fixed message, just like a network error.
                if (bean == null || data == null) {
                    view.showError("加载失败")
                } else {
                    view.setQuestionResult(page, data)
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }

}
