/*
 * Asks the model for one order's details and passes the outcome to the view: data goes to
 * setOrderDetail, while an error message or an empty result goes to showError.
 */
package com.callerix.gbzz.fragment.order_detail

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.OrderDetailResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class OrderDetailPresenter(val model: OrderDetailModel, val view: OrderDetailView) :
    BasePresenter<OrderDetailModel, OrderDetailView>(model, view) {

    fun getOrderDetail(orderId: Long) {
        model.getOrderDetail(orderId, object : BaseResponse<OrderDetailResult>(){
            override fun onSuccess(bean: BaseResult<OrderDetailResult>?) {
                // Falls through to the error branch when either the result or its data is null.
                bean?.data?.let {
                    view.setOrderDetail(it)
                } ?: view.showError("加载失败")
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

        })
    }
}
