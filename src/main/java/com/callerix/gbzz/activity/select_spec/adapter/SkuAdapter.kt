/*
 * Lists a product's SKUs as rows with picture, description and price. The row whose id equals
 * selectSkuId is highlighted. Tapping a row selects it and then notifies clickListener, and
 * callers can also set selectSkuId directly to move the highlight. Either way, every row is
 * rebound.
 */
package com.callerix.gbzz.activity.select_spec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.GoodsSku
import com.callerix.gbzz.databinding.ItemSkuBinding
import com.callerix.gbzz.kit.AppUtils

class SkuAdapter(val context: Context, val data: List<GoodsSku>) :
    RecyclerView.Adapter<NormalViewHolder>() {
    var clickListener: ItemClick? = null
    /**
     * -1 means no SKU is selected; the setter rebinds all rows so the highlight follows the new
     * value.
     */
    var selectSkuId: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var defaultPic:String=""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(
            ItemSkuBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val sku = data[position]
        val binding = ItemSkuBinding.bind(holder.itemView)
        // SKUs with no picture of their own fall back to defaultPic.
        if (sku.picUrl.isNullOrEmpty()) {
            AppUtils.loadImage(defaultPic, binding.ivPic)

        } else {
            AppUtils.loadImage(sku.picUrl, binding.ivPic)
        }
        binding.tvContent.text = AppUtils.loadSelectSku(sku)
        binding.llayItem.setBackgroundResource(if (selectSkuId == sku.id) R.drawable.bg_item_select_stroke_solid_corner_right else R.drawable.bg_item_normal_stroke_solid_corner_right)
        binding.tvContent.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectSkuId == sku.id) R.color.colorWhite else R.color.colorBlack
            )
        )
        binding.tvPrice.text = AppUtils.toRMBFormat(sku.price)

        holder.itemView.setOnClickListener {
            // With selectSkuId 5, tapping SKU 7 stores 7 and rebinds all rows; tapping 7 again
            // changes nothing, but clickListener is still called. A SKU with a null id stores -1,
            // so it is never highlighted.
            if (selectSkuId != sku.id) {
                selectSkuId = sku.id ?: -1
                notifyDataSetChanged()
            }
            clickListener?.onItemClick(sku, position)
        }

    }

    interface ItemClick {
        fun onItemClick(item: GoodsSku, position: Int)
    }
}
