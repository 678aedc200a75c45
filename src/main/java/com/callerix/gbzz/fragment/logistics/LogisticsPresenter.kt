/*
 * Asks the model for an order's tracking steps and forwards the outcome to the view. Success goes
 * to setLogisticInfo and failure goes to showError.
 */
package com.callerix.gbzz.fragment.logistics

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.LogisticsItem
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

/**
 * Description 显示物流信息_数据逻辑层
 */
class LogisticsPresenter(private val model: LogisticsModel, private val view: LogisticsView) :
    BasePresenter<LogisticsModel, LogisticsView>(model, view) {
    fun getLogisticsInfo(orderId: Long) {
        model.getLogisticsInfo(orderId, object : BaseResponse<List<LogisticsItem>>() {
            // A null response passes null on, and the view treats that the same as an empty list.
            override fun onSuccess(bean: BaseResult<List<LogisticsItem>>?) {
                view.setLogisticInfo(bean?.data)
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
