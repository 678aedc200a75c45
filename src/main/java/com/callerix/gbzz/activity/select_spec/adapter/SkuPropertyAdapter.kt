/*
 * Lists property values as rows labelled with valueName. The row whose propertyId equals selectId
 * gets the select background and white text. A tap moves the selection to that row and then
 * reports it through clickListener. Setting selectId from outside also rebinds every row.
 */
package com.callerix.gbzz.activity.select_spec.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.GoodsSkuProperty
import com.callerix.gbzz.databinding.ItemSkuPropertyBinding

class SkuPropertyAdapter(val context: Context, val data: List<GoodsSkuProperty>) :
    RecyclerView.Adapter<NormalViewHolder>() {
    var clickListener: ItemClick? = null
    /**
     * -1 means nothing is selected; assigning it rebinds all rows so the colors match the new
     * value.
     */
    var selectId: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(
            ItemSkuPropertyBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val property = data[position]
        val binding = ItemSkuPropertyBinding.bind(holder.itemView)
        binding.tvLabel.text = property.valueName
        Log.e("SkuPropertyAdapter", "onBindViewHolder:selectId-> $selectId,itemId->${property.propertyId}")

        binding.llayItem.setBackgroundResource(
            if (selectId == property.propertyId)
                R.drawable.bg_item_select_stroke_solid
            else
                R.drawable.bg_item_normal_stroke_solid
        )
        binding.tvLabel.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectId == property.propertyId) R.color.colorWhite else R.color.colorBlack
            )
        )
        holder.itemView.setOnClickListener {
            // With selectId 3, tapping propertyId 8 stores 8 and redraws; tapping 8 again only
            // calls clickListener. A null propertyId stores -1, so that row never shows as
            // selected.
            if (selectId != property.propertyId) {
                selectId = property.propertyId ?: -1
                notifyDataSetChanged()
            }
            clickListener?.onItemClick(property, position)
        }
    }

    interface ItemClick {
        fun onItemClick(item: GoodsSkuProperty, position: Int)
    }
}
