/*
 * Shows the tracking steps of one order as a vertical timeline. initView builds a single-section
 * vlayout list whose rows draw a dot and a connecting line. initData reads the order id from the
 * arguments and asks the presenter to load the steps. The result comes back through
 * setLogisticInfo, which fills the list, or through showError; either path may show the empty
 * view.
 */
package com.callerix.gbzz.fragment.logistics

import android.os.Bundle
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.LogisticsItem
import com.callerix.gbzz.databinding.FragmentLogisticsBinding
import com.callerix.gbzz.databinding.OrderOperationItemBinding
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.BaseVLayoutAdapter
import com.callerix.ui.adapter.recyclerview.ViewHolder
import com.callerix.ui.fragment.BaseFragment

/**
 * Description 查看物流信息
 */
class LogisticsFragment : BaseFragment<LogisticsPresenter>(), LogisticsView {

    lateinit var logsAdapter: BaseVLayoutAdapter<LogisticsItem>
    private lateinit var mBinding: FragmentLogisticsBinding
    override fun getViewId(): Int = R.layout.fragment_logistics


    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentLogisticsBinding.bind(rootView)
        val linearLayoutHelper = LinearLayoutHelper()
        val padding = DPUtils.dp2px(resources, 10F)
        linearLayoutHelper.setDividerHeight(DPUtils.dp2px(resources, 1F))
        // The list gets 10dp of padding on every side and a 1dp divider between rows.
        linearLayoutHelper.setPadding(padding, padding, padding, padding)
        logsAdapter = object : BaseVLayoutAdapter<LogisticsItem>(
            linearLayoutHelper,
            R.layout.order_operation_item
        ) {
            override fun convert(viewHolder: ViewHolder, item: LogisticsItem, position: Int) {
                val itemBinding = OrderOperationItemBinding.bind(viewHolder.view)
                itemBinding.tvOperation.text = item.content
                itemBinding.tvTime.text = item.time
                // Only the first row gets the highlighted dot, and every later row gets the normal
                // dot.
                if (position == 0) {
                    itemBinding.ivCheck.setImageResource(R.drawable.icon_select_log_dot)
                } else {
                    itemBinding.ivCheck.setImageResource(R.drawable.icon_normal_log_dot)
                }
                // The last row hides its connecting line so the timeline ends there. For example,
                // with 3 items rows 0 and 1 show the line and row 2 hides it. A single item is
                // both highlighted and lineless.
                if (position == logsAdapter.data.size - 1) {
                    itemBinding.vLine.visibility = View.GONE
                } else {
                    itemBinding.vLine.visibility = View.VISIBLE
                }
            }
        }
        val layoutManager = VirtualLayoutManager(requireContext())
        mBinding.rvLogistics.layoutManager = layoutManager
        // The DelegateAdapter is built on the same layout manager that is set on the list, and
        // logsAdapter is its only section.
        val delegateAdapter = DelegateAdapter(layoutManager)
        delegateAdapter.addAdapter(logsAdapter)
        mBinding.rvLogistics.adapter = delegateAdapter
    }

    override fun initData() {
        toolbar.setTitle(R.string.logistics_info)
        arguments?.let {
            // A missing key reads as 0, which is still sent as the order id. If there is no
            // arguments bundle at all, no request is made.
            val orderId = it.getLong("INTENT_KEY1")
            presenter.getLogisticsInfo(orderId)
        }
    }

    override fun createPresenter(): LogisticsPresenter {
        return LogisticsPresenter(LogisticsModel(), this)
    }

    override fun setLogisticInfo(info: List<LogisticsItem>?) {
        // Null and empty results both show the empty view and return without touching the adapter,
        // so rows from an earlier load stay underneath.
        if (info.isNullOrEmpty()) {
            showDataEmpty(true)
            return
        }
        showDataEmpty(false)
        logsAdapter.replaceAll(info)
    }

    /**
     * A null or empty message skips the toast, but the empty view is shown either way.
     */
    override fun showError(error: String?) {
        if (error != null && error.isNotEmpty()) {
            ToastHelper.showToast(error)
        }
        showDataEmpty(true)
    }

    private fun showDataEmpty(show: Boolean) {
        mBinding.llayEmpty.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
