/*
 * Callbacks the detail presenter uses to push an order, one resolved type, the full type list or a
 * close confirmation to the screen.
 */
package com.callerix.gbzz.fragment.work_order_detail

import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.WorkOrderDetail
import com.callerix.ui.mvp.base.BaseView

interface WorkOrderDetailView:BaseView{
    fun setWorkOrderDetail(bean: WorkOrderDetail)

    fun setTypeResult(result:QueryTypeItem)

    fun setTypeResultList(result:List<QueryTypeItem>)

    fun closeOrderSuccess()
}
