/*
 * Shows each QuestionItem as a row with its title and answer, and tapping a row shows or hides the
 * answer. The expanded state is kept on the item itself, so a recycled row is drawn again in the
 * right state. When expanded, the arrow turns 90 degrees and the answer becomes visible.
 */
package com.callerix.gbzz.fragment.question

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.QuestionItem
import com.callerix.gbzz.databinding.QuestionListItemBinding

class QuestionAdapter(val context: Context, val data: List<QuestionItem>) : RecyclerView.Adapter<NormalViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val root = QuestionListItemBinding.inflate(LayoutInflater.from(context), parent, false).root
        return NormalViewHolder(root)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // Binds to the existing itemView on each call instead of keeping a binding in the holder,
        // so every bind looks the views up again.
        val binding = QuestionListItemBinding.bind(holder.itemView)
        val item = data[position]
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.answer
        // A null isExpand is drawn the same as false: arrow at 0 degrees and answer hidden.
        binding.ivExpand.rotation = if (item.isExpand == true) 90F else 0F
        binding.tvContent.visibility = if (item.isExpand == true) View.VISIBLE else View.GONE

        // The listener holds this position's item and binding, and it writes the new state back to
        // the item before it changes the views.
        binding.root.setOnClickListener {
            val expand = item.isExpand
            if (expand != null) {
                item.isExpand = !expand
                val isExpand = !expand
                binding.ivExpand.rotation = if (isExpand) 90F else 0F
                binding.tvContent.visibility = if (isExpand) View.VISIBLE else View.GONE
            } else {
                item.isExpand = true
                binding.ivExpand.rotation = 90F
                binding.tvContent.visibility = View.VISIBLE
            }
        }
    }

}
