/*
 * Callback the rating presenter calls once a score is accepted.
 */
package com.callerix.gbzz.fragment.work_order_mark

import com.callerix.ui.mvp.base.BaseView

interface WorkOrderMarkView:BaseView{
    fun setMarkSuccess()
}
