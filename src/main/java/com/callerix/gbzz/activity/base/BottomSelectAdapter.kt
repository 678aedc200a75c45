/*
 * Renders BottomSelectItem rows as labels, tinting the selected row with the accent color and
 * every other row with the normal text color. Taps are forwarded through ItemClick with the row
 * position and item. The adapter itself never changes isSelect; updating it is left to the
 * listener.
 */
package com.callerix.gbzz.activity.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.ui.databinding.BottomSelectItemBinding

class BottomSelectAdapter<T>(val context: Context, val dataList: List<BottomSelectItem<T>>) :
    RecyclerView.Adapter<BottomSelectViewHolder>() {
    var itemClick: ItemClick<T>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSelectViewHolder {
        return BottomSelectViewHolder(
            BottomSelectItemBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    override fun onBindViewHolder(holder: BottomSelectViewHolder, position: Int) {
        val binding = BottomSelectItemBinding.bind(holder.itemView)
        binding.tvValue.text = dataList[position].label
        binding.tvValue.setTextColor(
            ContextCompat.getColor(
                context,
                if (dataList[position].isSelect)
                    R.color.colorAccent
                else
                    R.color.colorText
            )
        )
        // The listener is attached only if itemClick is already set when the row binds, so a
        // listener assigned later takes effect only on rows bound after that.
        itemClick?.let { click ->
            binding.llayRoot.setOnClickListener {
                click.onItemClick(position, dataList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface ItemClick<T> {
        fun onItemClick(position: Int, item: BottomSelectItem<T>)
    }

}
