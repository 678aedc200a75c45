/*
 * Contract the presenter uses to give one page of orders to the screen.
 */
package com.callerix.gbzz.fragment.work_list

import com.callerix.gbzz.bean.WorkOrderItem
import com.callerix.ui.mvp.base.BaseView

interface WorkListView : BaseView {
    fun setWorkOrderData(currentPage: Int, data: MutableList<WorkOrderItem>)
}
