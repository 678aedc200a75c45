/*
 * Connects the work list screen to its model. `getWorkOrderList` asks the model for a page and
 * passes the result to the view together with the requested page number. The view uses that number
 * to choose between replacing and appending, while errors go to `showError`.
 */
package com.callerix.gbzz.fragment.work_list

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.WorkOrderResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class WorkListPresenter(private val model: WorkListModel, private val view: WorkListView) :
    BasePresenter<WorkListModel, WorkListView>(
        model, view
    ) {

    fun getWorkOrderList(page: Int, status: Int? = null) {
        model.getWorkOrderList(page, status, object : BaseResponse<WorkOrderResult>() {
            override fun onSuccess(bean: BaseResult<WorkOrderResult>?) {
                // A null body or null data becomes an empty list. On page 1 that clears the screen
                // and turns load-more off.
                bean?.data?.let {
                    view.setWorkOrderData(page, it.list.toMutableList())
                } ?: view.setWorkOrderData(page, mutableListOf())

            }

            // Errors only go to showError, which ends the loading. The list is not changed.
            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
