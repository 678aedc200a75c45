/*
 * Shows a bottom-anchored dialog holding a vertical list of BottomSelectItem choices and a cancel
 * button. The constructor builds a BottomSelectAdapter over the caller's list and routes its row
 * taps to a handler. That handler updates the selection flags, closes the dialog and then reports
 * the choice through ItemSelect. Window placement, size, background and animation are applied in
 * onStart.
 */
package com.callerix.gbzz.activity.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.ui.databinding.BottomSelectDialogBinding

/**
 * 底部显示的Dialog
 */
class BottomSelectDialog<T>(context: Context, val itemList: List<BottomSelectItem<T>>) :
    Dialog(context, R.style.custom_bottom_dialog) {
    /**
     * Set by the caller to receive the chosen position and item; it is read at tap time, so it may
     * be assigned after construction.
     */
    var itemSelect: ItemSelect<T>? = null
    private val adapter: BottomSelectAdapter<T>
    val binding = BottomSelectDialogBinding.inflate(LayoutInflater.from(context))


    init {

        adapter = BottomSelectAdapter(context, itemList)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        adapter.itemClick = object : BottomSelectAdapter.ItemClick<T> {
            override fun onItemClick(position: Int, item: BottomSelectItem<T>) {
                // Single-select rule: all flags are cleared before the tapped one is set, so with
                // B selected among A, B and C, tapping C at position 2 leaves only C selected. The
                // items are the caller's own objects, so the caller sees the change.
                itemList.forEach {
                    it.isSelect = false
                }
                itemList[position].isSelect = true
                adapter.notifyDataSetChanged()
                // The dialog is cancelled before itemSelect runs, so the listener sees a closed
                // dialog and flags that are already updated.
                cancel()
                itemSelect?.onItemSelect(position, item)
            }

        }
        binding.recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycleView.setHasFixedSize(true)
        binding.recycleView.addItemDecoration(
            NoLastDividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorAccent)))
            }
        )


        binding.recycleView.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    /**
     * Rebinds rows after the caller changes labels or isSelect on the shared items.
     */
    fun updateData() {
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.BOTTOM)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setLayout(width, height)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.dialog_anim_bottom)
        binding.tvCancel.setOnClickListener {
            cancel()
        }
    }

    interface ItemSelect<T> {
        fun onItemSelect(position: Int, item: BottomSelectItem<T>)
    }
}
