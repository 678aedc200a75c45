/*
 * Shows work orders as rows in a RecyclerView and maps each order's status to a colored label. The
 * adapter holds the caller's list by reference and never changes it, so the owner edits `data` and
 * then calls a notify method. Taps go to the optional `ItemClick` in `clickListener`, which is
 * read each time a row is bound. Each row is created from `WorkOrderItemBinding` and then refilled
 * on every bind.
 */
package com.callerix.gbzz.fragment.work_list

import com.callerix.gbzz.Constants
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.WorkOrderItem
import com.callerix.gbzz.databinding.WorkOrderItemBinding
import com.callerix.kit.DateFormatUtils

class WorkListAdapter(val context: Context, val data: MutableList<WorkOrderItem>) :
    RecyclerView.Adapter<NormalViewHolder>() {

    /**
     * Read during each bind, so it must be set before rows are bound for them to get click
     * handlers.
     */
    var clickListener: ItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val binding = WorkOrderItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return NormalViewHolder(binding.root)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // Binds to the recycled `itemView` again on each call instead of keeping a binding in the
        // holder.
        val binding = WorkOrderItemBinding.bind(holder.itemView)

        val item = data[position]
        binding.tvCompany.text = item.companyName
        binding.tvDeviceIdentifier.text = item.deviceUniqueIdentifier
        binding.tvIssue.text = item.content
        binding.tvContacts.text = item.contactName
        binding.tvTime.text = DateFormatUtils.formatFullDate(item.createTime)

        // Reset first because holders are reused. Otherwise a row that once showed an unassigned
        // order would keep the modify button after being rebound to another status.
        binding.tvBtnModify.visibility = View.GONE
        when (item.status) {
            Constants.WORK_ORDER_UNDISTRIBUTION -> {
                binding.tvBtnModify.visibility = View.VISIBLE
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorNormalBlue))
                binding.tvStatus.text = context.getString(R.string.work_order_undistribution)
            }
            Constants.WORK_ORDER_PENDING -> {
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPendingYellow))
                binding.tvStatus.text = context.getString(R.string.work_order_pending)
            }
            Constants.WORK_ORDER_COMPLETE -> {
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorCompleteGreen))
                binding.tvStatus.text = context.getString(R.string.work_order_complete)
            }
            Constants.WORK_ORDER_CLOSED -> {
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorClosedGray))
                binding.tvStatus.text = context.getString(R.string.work_order_closed)
            }
            else -> {
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_normal))
                binding.tvStatus.text = "未知"
            }
        }

        // The lambdas capture this bind's item and position.
        clickListener?.let { click ->
            binding.root.setOnClickListener { click.onItemClick(item, position) }

            binding.tvBtnModify.setOnClickListener { click.onModify(item, position) }
        }
    }

    /**
     * `onModify` can only fire for unassigned orders, since the button is hidden for every other
     * status.
     */
    interface ItemClick {
        fun onItemClick(item: WorkOrderItem, position: Int)
        fun onModify(item: WorkOrderItem, position: Int)
    }
}
