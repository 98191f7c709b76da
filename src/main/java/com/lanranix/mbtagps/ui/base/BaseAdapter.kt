/*
 * Holds a RecyclerView adapter's item list and redraws every row whenever the list is swapped or
 * cleared.
 */
package com.lanranix.mbtagps.ui.base

import android.support.v7.widget.RecyclerView
import java.util.ArrayList

abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var items: List<T> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The given list is kept as is, not copied, and notifyDataSetChanged rebinds every row.
     */
    fun swapItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun clear() {
        items = ArrayList()
        notifyDataSetChanged()
    }

    operator fun get(position: Int) = items[position]

}
