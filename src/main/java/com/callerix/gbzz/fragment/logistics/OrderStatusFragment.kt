/*
 * Shows an order's operation history in the same dot-and-line timeline used for tracking, but it
 * reads the history from a JSON string in the arguments rather than from a network call. initView
 * sets up the list, and initData then parses the string into OrderOperationItem rows and shows
 * them reversed. The last JSON entry therefore comes first and gets the highlighted dot.
 */
package com.callerix.gbzz.fragment.logistics

import android.os.Bundle
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.OrderOperationItem
import com.callerix.gbzz.databinding.FragmentOrderStatusBinding
import com.callerix.gbzz.databinding.OrderOperationItemBinding
import com.callerix.kit.DPUtils
import com.callerix.kit.DateFormatUtils
import com.callerix.kit.FastjsonUtils
import com.callerix.ui.adapter.recyclerview.BaseVLayoutAdapter
import com.callerix.ui.adapter.recyclerview.ViewHolder
import com.callerix.ui.fragment.BaseFragment

/**
 * Description 查看订单信息
 */
class OrderStatusFragment : BaseFragment<LogisticsPresenter>(), LogisticsView {

    lateinit var logsAdapter: BaseVLayoutAdapter<OrderOperationItem>
    private lateinit var mBinding: FragmentOrderStatusBinding
    override fun getViewId(): Int = R.layout.fragment_order_status


    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentOrderStatusBinding.bind(rootView)
        val linearLayoutHelper = LinearLayoutHelper()
        val padding = DPUtils.dp2px(resources, 10F)
        linearLayoutHelper.setDividerHeight(DPUtils.dp2px(resources, 1F))
        // Same spacing as the tracking list: 10dp of padding on every side and a 1dp divider
        // between rows.
        linearLayoutHelper.setPadding(padding, padding, padding, padding)
        logsAdapter = object : BaseVLayoutAdapter<OrderOperationItem>(
            linearLayoutHelper,
            R.layout.order_operation_item
        ) {
            override fun convert(viewHolder: ViewHolder, item: OrderOperationItem, position: Int) {
                val itemBinding = OrderOperationItemBinding.bind(viewHolder.view)
                itemBinding.tvOperation.text = item.content
                // createTime is formatted by DateFormatUtils.formatFullDate rather than shown as
                // received.
                itemBinding.tvTime.text = DateFormatUtils.formatFullDate(item.createTime)
                if (position == 0) {
                    itemBinding.ivCheck.setImageResource(R.drawable.icon_select_log_dot)
                } else {
                    itemBinding.ivCheck.setImageResource(R.drawable.icon_normal_log_dot)
                }
                // The position is compared against the adapter's full list, so after replaceAll
                // only the final row hides its connecting line.
                if (position == logsAdapter.data.size - 1) {
                    itemBinding.vLine.visibility = View.GONE
                } else {
                    itemBinding.vLine.visibility = View.VISIBLE
                }
            }
        }
        val layoutManager = VirtualLayoutManager(requireContext())
        mBinding.rvLogistics.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager)
        delegateAdapter.addAdapter(logsAdapter)
        mBinding.rvLogistics.adapter = delegateAdapter
    }

    override fun initData() {
        toolbar.setTitle(R.string.order_status)
        arguments?.let {
            // When the key is absent, getString with a default returns the empty string, and the
            // next check treats that as nothing to show.
            var strOrder = it.getString("INTENT_KEY1", "")
            if (strOrder.isNotEmpty()) {
                val list = FastjsonUtils.toList(strOrder, OrderOperationItem::class.java)
                // For example, JSON entries A, B, C are shown as C, B, A. C gets the highlighted
                // dot, and A, as the last row, hides its line.
                logsAdapter.replaceAll(list.reversed())
            }

        }
    }

    override fun createPresenter(): LogisticsPresenter {
        return LogisticsPresenter(LogisticsModel(), this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

}
