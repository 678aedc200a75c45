/*
 * Turns each GoodsListItem into an item_goods row and reports taps through clickListener; the row
 * count is the list's size at the moment it is asked.
 */
package com.callerix.gbzz.fragment.goods_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.GoodsListItem
import com.callerix.gbzz.kit.AppUtils

/**
 * Goods rows of one category: picture, name and price. The list is read by reference, so the
 * owner changes it and then notifies.
 */
class GoodsListAdapter(val context: Context, val data: List<GoodsListItem>) :
    RecyclerView.Adapter<NormalViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so it can be set or replaced after rows
     * exist; while null, taps do nothing.
     */
    var clickListener: ((GoodsListItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false)
        return NormalViewHolder(root)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val item = data[position]
        // These !! lookups throw if item_goods lacks an image, name or price view.
        val image = holder.itemView.findViewById<ImageView>(R.id.image)!!
        val name = holder.itemView.findViewById<TextView>(R.id.name)!!
        val price = holder.itemView.findViewById<TextView>(R.id.price)!!
        AppUtils.loadImage(item.picUrl, image, R.mipmap.default_image)
        name.text = item.name
        // The price is in fen.
        price.text = AppUtils.toRMBFormat(item.price)
        // A recycled row gets a new listener on each bind, so a tap reports the item currently
        // bound there.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(item)
        }
    }
}
