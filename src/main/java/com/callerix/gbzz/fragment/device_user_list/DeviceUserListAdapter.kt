/*
 * Shows each user as a "nickname-mobile" row with a check icon, and a tap on a row adds the user
 * to or removes them from a shared selection map. The map outlives rebinding, so every bind
 * recomputes the icon from it. The optional itemCheck listener hears each toggle.
 */
package com.callerix.gbzz.fragment.device_user_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.databinding.ItemAutoCompleteBinding

class DeviceUserListAdapter(val context: Context, val data: List<ResponsibleUserItem>):RecyclerView.Adapter<NormalViewHolder>() {
    interface ItemClick{
        fun onItemCheck(item:ResponsibleUserItem,checked:Boolean,position:Int)
    }

    /**
     * Holds selected users keyed by id, so a second item with the same id replaces the first. The
     * fragment both seeds this map and reads it.
     */
    val selectHashMap = HashMap<Int,ResponsibleUserItem>()
    var itemCheck:ItemClick? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val binding = ItemAutoCompleteBinding.inflate(LayoutInflater.from(context),parent,false)
        return NormalViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return  data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val binding = ItemAutoCompleteBinding.bind(holder.itemView)
        val item = data[position]
        binding.tvText.text = "${item.nickname}-${item.mobile}"
        // The click closure captures this local, so each tap flips it and the map together. The
        // position is read at click time because rows may have moved since binding.
        var isChecked = selectHashMap.containsKey(item.id)
        binding.ivCheck.setImageResource(if(isChecked) R.mipmap.icon_checked else R.mipmap.check_normal)
        binding.root.setOnClickListener {
            isChecked = !isChecked
            if(isChecked){
                selectHashMap[item.id] = item
            }else{
                selectHashMap.remove(item.id)
            }
            itemCheck?.onItemCheck(item,isChecked,holder.bindingAdapterPosition)
        }
    }
}
