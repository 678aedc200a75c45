/*
 * Binds teaching-video items into RecyclerView rows, filling title, description, formatted view
 * count, formatted duration and a thumbnail that falls back to a default image. The adapter keeps
 * the list reference it was given, so the owner changes that list in place and then calls notify
 * to refresh. A tap on a row passes that row's bound position and item to the optional listener.
 */
package com.callerix.gbzz.fragment.tech_video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.TeachVideoItem
import com.callerix.gbzz.databinding.TechVideoItemBinding
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.kit.L

class TechVideoAdapter(val context: Context, val data: List<TeachVideoItem>) : RecyclerView.Adapter<NormalViewHolder>() {

    interface ItemClick {
        fun onItemClick(position: Int,  item: TeachVideoItem)
    }

    var clickListener: ItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(TechVideoItemBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // A fresh binding is made from the recycled row view on every bind, and every field is set
        // again each time.
        val binding = TechVideoItemBinding.bind(holder.itemView)
        val item = data[position]
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.description
        binding.tvViewCount.text = context.getString(R.string.view_count_format, item.viewCount.toString())
        // The integer duration is widened to Long before it is converted to display text.
        binding.tvVideoTime.text = context.getString(R.string.video_duration_format, AppUtils.convertVideoDuration(item.duration.toLong()))
        AppUtils.loadImage(item.thumbnailUrl, binding.ivThumb, R.mipmap.video_default)
        // The handler is only attached when a listener exists at bind time, and it keeps the
        // position from that bind.
        clickListener?.let { click ->
            binding.root.setOnClickListener {
                L.e("点击位置：$position", "TechVideoAdapter")
                click.onItemClick(position, item)
            }
        }
    }
}
