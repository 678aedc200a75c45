/*
 * Shows each article's title in a vertical list row and reports row taps to an optional listener.
 * The list is held by reference, so its owner changes it in place and then calls
 * notifyDataSetChanged.
 */
package com.callerix.gbzz.fragment.article_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.ArticleItem
import com.callerix.gbzz.databinding.ArticleListItemBinding

class ArticleListAdapter(val context: Context, val data: MutableList<ArticleItem>) : RecyclerView.Adapter<NormalViewHolder>() {

    var itemListener: ItemClick? = null

    interface ItemClick {
        fun onClick(item: ArticleItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder =
        NormalViewHolder(ArticleListItemBinding.inflate(LayoutInflater.from(context), parent, false).root)

    override fun getItemCount(): Int = data.size

    /**
     * The click listener is attached only if itemListener was set before this row was bound, and
     * it reports the item and position taken at bind time.
     */
    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val binding = ArticleListItemBinding.bind(holder.itemView)
        val item = data[position]
        binding.tvTitle.text = item.title

        itemListener?.apply {
            binding.root.setOnClickListener {
                onClick(item, position)
            }
        }
    }
}
