/*
 * Feeds the goods detail view from GoodsDetailModel results. The badge count, the detail record
 * and the default address each come back through an anonymous BaseResponse and go to the view on
 * the main thread.
 */
package com.callerix.gbzz.fragment.goods_detail

import com.callerix.gbzz.bean.AddressItem
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.GoodsDetail
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class GoodsDetailPresenter(mModel: GoodsDetailModel, mView: GoodsDetailView?) :
        BasePresenter<GoodsDetailModel, GoodsDetailView>(mModel, mView) {

    fun getBadgeCount() {
        model.getBadgeCount(object : BaseResponse<Int>() {
            override fun onSuccess(bean: BaseResult<Int>?) {
                bean?.data?.let {
                    view.setBadgeCount(it)
                }
            }

            // On failure the badge is set to 0 before the error is shown, so an earlier count does
            // not stay on screen.
            override fun onError(errMsg: String) {
                view.setBadgeCount(0)
                view.showError(errMsg)
            }
        })
    }

    fun getDetail(id: Long) {
        model.getDetail(id, object : BaseResponse<GoodsDetail>() {
            override fun onSuccess(bean: BaseResult<GoodsDetail>?) {
                // A missing detail payload is reported to the view as an error with a fixed
                // message, where the other calls in this presenter ignore missing data.
                bean?.data?.let {
                    view.onResponseDetail(it)
                } ?: run {
                    view.showError("数据为空")
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

        })
    }

    fun getDefaultAddress() {
        model.getDefaultAddress(object : BaseResponse<AddressItem>(){
            override fun onSuccess(bean: BaseResult<AddressItem>?) {
                bean?.data?.let {
                    view.onDefaultAddress(it)
                }
            }

            // Address failures are not reported, so the view keeps whatever address it already
            // showed.
            override fun onError(errMsg: String) {
            }

        })
    }
}
