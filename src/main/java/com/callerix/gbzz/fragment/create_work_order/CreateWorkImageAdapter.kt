/*
 * Shows the picked images in a RecyclerView, plus an add-image tile, and reports taps to a
 * listener. Every row uses the same item layout. getItemViewType only decides two things: whether
 * the tile draws the add icon or loads the image at item.path, and whether long press is wired.
 * Taps call ItemClick.onItemClick with a flag that marks the add tile, and long presses on image
 * tiles call onLongPress.
 */
package com.callerix.gbzz.fragment.create_work_order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.databinding.CreateOrderImageItemBinding
import com.callerix.gbzz.kit.AppUtils

class CreateWorkImageAdapter(
    val context: Context,
    val data: List<ImageItem>
) : RecyclerView.Adapter<NormalViewHolder>() {

    /**
     * Read at bind time, so it must be set before rows are bound. Rows bound while it is null get
     * no click handlers.
     */
    var clickListener: ItemClick? = null

    private val TYPE_ADD_BUTTON = 1
    private var TYPE_NORMAL = 0

    /**
     * viewType is not used here: both kinds share one layout and differ only in what
     * onBindViewHolder puts in it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(
            CreateOrderImageItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].isAddButton) {
            TYPE_ADD_BUTTON
        } else {
            TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val binding = CreateOrderImageItemBinding.bind(holder.itemView)
        val item = data[position]
        val itemType = getItemViewType(position)
        if (TYPE_ADD_BUTTON == itemType) {
            binding.ivImage.setImageResource(R.mipmap.add_image)
        } else {
            AppUtils.loadImage(item.path, binding.ivImage, R.mipmap.default_image)
        }
        clickListener?.let { listener ->
            binding.ivImage.setOnClickListener {
                if (TYPE_ADD_BUTTON == itemType) {
                    listener.onItemClick(true, item, position)
                } else {
                    listener.onItemClick(false, item, position)
                }
            }
            if (TYPE_NORMAL == itemType) {
                binding.ivImage.setOnLongClickListener {
                    listener.onLongPress(item, position)
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    true
                }
            }
        }
    }

    interface ItemClick {
        fun onItemClick(isAddButton: Boolean, item: ImageItem, position: Int)
        fun onLongPress(item: ImageItem, position: Int)
    }
}
