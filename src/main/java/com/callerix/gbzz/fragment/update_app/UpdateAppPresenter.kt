/*
 * Starts the version query through the model and routes the outcome to the view: a returned
 * version record on success, or the error text on failure.
 */
package com.callerix.gbzz.fragment.update_app

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.VersionCheckData
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class UpdateAppPresenter(private val model: UpdateAppModel, private val view: UpdateAppView) :
    BasePresenter<UpdateAppModel, UpdateAppView>(model, view) {

    fun getLatestVersion() {
        model.getLatestVersion(object : BaseResponse<VersionCheckData>() {
            override fun onSuccess(bean: BaseResult<VersionCheckData>?) {
                // A null response, or one without data, is dropped silently, so the view then gets
                // neither a version nor an error.
                bean?.data?.let {
                    view.setLatestVersion(it)
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
