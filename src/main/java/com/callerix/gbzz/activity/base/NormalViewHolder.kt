/*
 * Plain holder reused by the SKU and property adapters.
 */
package com.callerix.gbzz.activity.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
