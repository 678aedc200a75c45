/*
 * Refreshes the logged-in user's profile. It asks the model for user info, copies the returned
 * fields onto the stored member, saves the member and posts a login event. A missing login, an
 * empty response or a request error shows an error through the view.
 */
package com.callerix.gbzz.fragment.me

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.UserInfoResult
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

import org.greenrobot.eventbus.EventBus

class AccountPresenter(val accountModel: AccountModel, val accountView: AccountView) :
    BasePresenter<AccountModel, AccountView>(accountModel, accountView) {

    fun refreshUserInfo() {
        // Without a login no request is made, and the view only gets an error message.
        if (!AppUtils.isLogin()) {
            accountView.showError("未登录")
            return
        }
        model.refreshUserInfo(object : BaseResponse<UserInfoResult>() {
            override fun onSuccess(bean: BaseResult<UserInfoResult>?) {
                view.hideLoading()
                if (bean != null) {
                    val userInfoResult = bean.data!!
                    // Updates the stored member instead of building a new one, so fields not
                    // copied here keep their saved values.
                    val member = AppUtils.getMember()
                    member.nickname = userInfoResult.nickname
                    member.avatar = userInfoResult.avatar
                    member.mobile = userInfoResult.mobile
                    member.sex = userInfoResult.sex
                    member.birthday = userInfoResult.birthday
                    member.point = userInfoResult.point
                    member.experience = userInfoResult.experience
                    member.level = userInfoResult.level
                    member.brokerageEnabled = userInfoResult.brokerageEnabled
                    AppUtils.saveMember(member)
                    // Posted only after saveMember, so the saved record already holds the
                    // refreshed fields.
                    EventBus.getDefault().post(Event.LoginEvent())
                }else{
                    view.showError("获取用户信息失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }
        })
    }

}
