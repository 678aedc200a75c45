/*
 * Asks the model for a page of videos and turns the response into view calls. Data that arrives
 * goes to setVideoResult with the page that was requested, and a missing body or any error goes to
 * showError.
 */
package com.callerix.gbzz.fragment.tech_video

import com.callerix.gbzz.Constants
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.TeachVideoResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class TechVideoPresenter(private val model: TechVideoModel, private val view: TechVideoView) : BasePresenter<TechVideoModel, TechVideoView>(model, view) {

    fun getVideoList(page: Int) {
        // The page size of 20 must match the last-page check in the fragment's finishLoading.
        model.getTechVideoList(page, Constants.PAGE_SIZE, object : BaseResponse<TeachVideoResult>() {
            override fun onSuccess(bean: BaseResult<TeachVideoResult>?) {
                // A null response or null data counts as a failure and is shown with a fixed
                // message.
                val data = bean?.data
                if (data != null) {
                    // The requested page is passed back so the view can choose between replacing
                    // and appending.
                    view.setVideoResult(page, data)
                } else {
                    view.showError("加载失败")
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
