/*
 * Runs the registration flow between RegisterView and RegisterModel. sendSmsCode and register each
 * show loading, then hide it and report errors through the view. A successful register saves a
 * Member built from the returned tokens and ids, then calls refreshUserInfo. That call fills the
 * same stored Member with profile fields, saves it again, posts register and login events on the
 * default EventBus and sends the view home. refreshUserInfo must follow the first save, because it
 * starts from AppUtils.getMember().
 */
package com.callerix.gbzz.fragment.register

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.LoginResult
import com.callerix.gbzz.bean.Member
import com.callerix.gbzz.bean.UserInfoResult
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.requestbean.RegisterReq
import com.callerix.ui.mvp.base.BasePresenter

import org.greenrobot.eventbus.EventBus

class RegisterPresenter(private val model: RegisterModel, private val view: RegisterView) :
    BasePresenter<RegisterModel, RegisterView>(model, view) {

    fun sendSmsCode(mobile: String) {
        view.showLoading()
        getModel().sendSmsCode(mobile, object : BaseResponse<Boolean>() {
            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }

            override fun onSuccess(bean: BaseResult<Boolean>?) {
                view.hideLoading()
                view.sendSmsCodeSuccess()
            }
        })
    }

    fun register(nickName: String, mobile: String, password: String, smsCode: String) {
        view.showLoading()
        // RegisterReq takes mobile first, so its argument order differs from this method's.
        val req = RegisterReq(mobile, password, nickName, smsCode)
        model.register(req, object : BaseResponse<LoginResult>() {
            override fun onSuccess(bean: BaseResult<LoginResult>?) {
                view.hideLoading()
                // The trailing elvis fires when bean or its data is null: data?.run then yields
                // null, the whole chain is null, and the fixed failure message is shown.
                bean?.run {
                    data?.run {
                        val member = Member().apply {
                            accessToken = this@run.accessToken
                            refreshToken = this@run.refreshToken
                            expiresTime = this@run.expiresTime
                            openid = this@run.openid
                            userId = this@run.userId
                        }
                        AppUtils.saveMember(member)

                        // Chains into the profile fetch; goHome happens only once that fetch
                        // succeeds.
                        refreshUserInfo()
                    }
                } ?: view.showError("注册失败")
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }
        })
    }

    fun refreshUserInfo() {
        getModel().refreshUserInfo(object : BaseResponse<UserInfoResult>() {
            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

            override fun onSuccess(bean: BaseResult<UserInfoResult>?) {
                view.hideLoading()
                bean?.run {
                    data?.run {
                        // Updates the Member saved by register rather than creating a new one, so
                        // its tokens and ids survive this second save.
                        val member = AppUtils.getMember().apply {
                            nickname = this@run.nickname
                            avatar = this@run.avatar
                            mobile = this@run.mobile
                            sex = this@run.sex
                            birthday = this@run.birthday
                            point = this@run.point
                            experience = this@run.experience
                            level = this@run.level
                            brokerageEnabled = this@run.brokerageEnabled
                        }
                        AppUtils.saveMember(member)
                        EventBus.getDefault().post(Event.RegisterEvent())
                        EventBus.getDefault().post(Event.LoginEvent())
                        getView().goHome()
                    }
                } ?: view.showError("获取用户信息失败")
            }
        })
    }
}
