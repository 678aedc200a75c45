/*
 * Plain holder for rows of BottomSelectAdapter.
 */
package com.callerix.gbzz.activity.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
