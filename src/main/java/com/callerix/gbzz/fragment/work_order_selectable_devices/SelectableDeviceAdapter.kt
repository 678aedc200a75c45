/*
 * Renders a list of selectable devices, each row showing its identifier and its name joined to its
 * model, and highlights the row whose identifier equals selectDeviceId. Assigning selectDeviceId
 * rebinds every row so the highlight moves. Row clicks go to clickListener with the item and the
 * position it was bound at.
 */
package com.callerix.gbzz.fragment.work_order_selectable_devices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.SelectableDeviceItem
import com.callerix.gbzz.databinding.ItemSelectableDeviceBinding

class SelectableDeviceAdapter(
    val context: Context,
    val data: List<SelectableDeviceItem>
) : RecyclerView.Adapter<NormalViewHolder>() {
    var clickListener: ItemClick? = null
    /**
     * The setter calls notifyDataSetChanged, so each visible row recomputes its background against
     * the new identifier.
     */
    var selectDeviceId: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface ItemClick {
        fun onItemClick(item: SelectableDeviceItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches item
        // views itself.
        val root = ItemSelectableDeviceBinding.inflate(LayoutInflater.from(context), parent, false).root
        return NormalViewHolder(root)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // Binds to the recycled itemView on every bind instead of keeping a binding in the holder.
        val binding = ItemSelectableDeviceBinding.bind(holder.itemView)
        val item = data[position]
        binding.tvDeviceVerifyCode.text = item.deviceUniqueIdentifier
        // Joined with no separator, so name "Pump" and model "X1" show as "PumpX1".
        binding.tvDeviceName.text = item.equipmentName + item.equipmentModel
        if (item.deviceUniqueIdentifier == selectDeviceId) {
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.color_accent))
        } else {
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
        // The listener is read at bind time, so it must be set before rows bind. The captured
        // position is the one from that bind.
        clickListener?.let { click ->
            binding.root.setOnClickListener { click.onItemClick(item, position) }
        }
    }
}
