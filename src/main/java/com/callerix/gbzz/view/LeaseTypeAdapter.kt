/*
 * Binds each lease plan item as a button showing its period type label, drawn highlighted when its
 * position equals selectIndex. A tap moves selectIndex, rebinds the old and new rows, and passes
 * the item and the new position to typeClickListener.
 */
package com.callerix.gbzz.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.LeasePlanItem
import com.callerix.gbzz.databinding.LeasePlanItemBinding
import com.callerix.gbzz.kit.AppUtils

/**
 * data is read on each bind and is not copied here, so an owner that changes the list must call a
 * notify method afterwards, as LeasePlan.setLeaseList does.
 */
class LeaseTypeAdapter(val context: Context, val data: List<LeasePlanItem>) :
    RecyclerView.Adapter<NormalViewHolder>() {

    var selectIndex = 0
    var typeClickListener: TypeClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(
            LeasePlanItemBinding
                .inflate(LayoutInflater.from(context), parent, false)
                .root
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {

        val binding = LeasePlanItemBinding.bind(holder.itemView)

        val item = data[position]

        binding.tvLeaseType.text = AppUtils.getLeaseTypeLabel(context, item.leasePeriodType)

        binding.tvLeaseType.setBackgroundResource(
            if (selectIndex == position) R.drawable.button_primary else R.drawable.button_accent
        )
        binding.tvLeaseType.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectIndex == position) R.color.colorWhite else R.color.colorText
            )
        )

        // The click handler is attached only when a listener is set at bind time. Example: with
        // selectIndex 0, tapping row 2 rebinds rows 0 and 2 and reports position 2.
        typeClickListener?.let { click ->
            holder.itemView.setOnClickListener {
                val old = selectIndex
                selectIndex = holder.bindingAdapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selectIndex)
                click.onLeaseTypeSelect(item, selectIndex)
            }
        }
    }

    interface TypeClickListener {

        fun onLeaseTypeSelect(item: LeasePlanItem, position: Int)

    }
}
