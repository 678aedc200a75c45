/*
 * Turns each accessory into a row showing its robot number, model and detail type. The adapter
 * keeps a reference to the caller's list rather than a copy. Because of this, changes the owner
 * makes appear only after it calls a notify method, and the item count always follows the list's
 * current size.
 */
package com.callerix.gbzz.fragment.device_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.AccessoriesItem
import com.callerix.gbzz.databinding.DevicePartItemBinding

class DevicePartAdapter(val context: Context, val data: List<AccessoriesItem>)
    : RecyclerView.Adapter<NormalViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NormalViewHolder(
        DevicePartItemBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        ).root
    )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // The binding is made again from the recycled itemView on each bind, because the holder
        // does not store it.
        val mBinding = DevicePartItemBinding.bind(holder.itemView)
        val item = data[position]
        mBinding.tvPartId.text = item.robotNumber
        mBinding.tvPartModel.text = item.robotModel
        mBinding.tvPartType.text = item.detailType
    }
}
