/*
 * Turns view requests into model calls and maps each response back to the view. updateUser shows
 * and hides the loader around the save, while getBoundUsers loads without one. A response whose
 * data is null is reported through showError with the server message or a fallback.
 */
package com.callerix.gbzz.fragment.device_update_responsible_user

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.bean.UpdateResponsibleUserReq
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class UpdateResponsibleUserPresenter(
    private val model: UpdateResponsibleUserModel,
    private val view: UpdateResponsibleUserView
) : BasePresenter<UpdateResponsibleUserModel, UpdateResponsibleUserView>(model, view) {

    fun updateUser(deviceUniqueIdentifier: String, memberIds: List<Int>) {
        view.showLoading()
        model.updateUser(UpdateResponsibleUserReq(deviceUniqueIdentifier, memberIds),
            object : BaseResponse<Boolean>() {
                override fun onSuccess(bean: BaseResult<Boolean>?) {
                    view.hideLoading()
                    // Non-null data, even false, goes to updateUserResult. Null data or a null
                    // bean goes to showError with the message, or with an empty string if there is
                    // none.
                    bean?.data?.let {
                        view.updateUserResult(it, bean.msg ?: "")
                    } ?: let {
                        view.showError(bean?.msg ?: "")
                    }
                }

                override fun onError(errMsg: String) {
                    view.hideLoading()
                    view.showError(errMsg)
                }
            })
    }

    fun getBoundUsers(deviceUniqueIdentifier: String) {
        model.getResponsibleUsers(deviceUniqueIdentifier,
            object : BaseResponse<MutableList<ResponsibleUserItem>>() {
                // A result is handled only by view callbacks, with no retry.
                override fun onSuccess(bean: BaseResult<MutableList<ResponsibleUserItem>>?) {
                    bean?.data?.let {
                        view.setBoundUsers(it)
                    } ?: let {
                        // The fallback text is used only when the bean or its msg is null.
                        view.showError(bean?.msg ?: "加载失败")
                    }
                }

                override fun onError(errMsg: String) {
                    view.showError(errMsg)
                }
            })
    }

}
