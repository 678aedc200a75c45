/*
 * Renders each DeviceListItem as a row and routes its two action buttons to an ItemClick listener.
 * The adapter reads the caller's list on every call and keeps no rows of its own, so the owner
 * changes that list and then notifies the adapter.
 */
package com.callerix.gbzz.fragment.device_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.databinding.DeviceListItemBinding

class DeviceListAdapter(val context: Context, val data: MutableList<DeviceListItem>) :
    RecyclerView.Adapter<NormalViewHolder>() {

    /**
     * Read during binding, so rows already bound before it is set get no click handlers until they
     * are bound again.
     */
    var itemListener: ItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val itemView = DeviceListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).root
        return NormalViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // The row view was inflated from this binding in onCreateViewHolder, so bind only re-wraps
        // the existing view.
        val binding = DeviceListItemBinding.bind(holder.itemView)
        val item = data[position]
        binding.tvDeviceId.text = item.deviceNumber
        binding.tvVerifyCode.text = item.deviceUniqueIdentifier
        binding.tvDeviceName.text = item.equipmentName
        binding.tvDeviceModel.text = item.equipmentModel
        binding.tvDeviceOutTime.text = item.deliveryDate
        // Only an empty string becomes "--"; a string of spaces is shown as it is.
        binding.tvContact.text =
            item.boundPhoneNumber.ifEmpty { "--" }
        binding.tvServiceManager.text =
            item.afterSalesManager.ifEmpty { "--" }

        // Each handler keeps the item and the position from this bind.
        itemListener?.let {
            binding.tvDistribute.setOnClickListener { _ ->
                it.onDistribute(item, position)
            }
            binding.tvDetail.setOnClickListener { _ ->
                it.onDetail(item, position)
            }
        }
    }

    interface ItemClick {
        fun onDistribute(item: DeviceListItem, position: Int)
        fun onDetail(item: DeviceListItem, position: Int)
    }

}
