/*
 * Callback through which the presenter hands a loaded order to the screen.
 */
package com.callerix.gbzz.fragment.order_detail

import com.callerix.gbzz.bean.OrderDetailResult
import com.callerix.ui.mvp.base.BaseView

interface OrderDetailView: BaseView {

    fun setOrderDetail(detail: OrderDetailResult)

}
