/*
 * Callbacks for screens showing an order's steps.
 */
package com.callerix.gbzz.fragment.logistics

import com.callerix.gbzz.bean.LogisticsItem
import com.callerix.ui.mvp.base.BaseView

/**
 * Description 显示物流信息_视图层
 */
interface LogisticsView :BaseView {

    /**
     * Empty default body, so overriding it is optional.
     */
    fun setLogisticInfo(info:List<LogisticsItem>?){}
}
