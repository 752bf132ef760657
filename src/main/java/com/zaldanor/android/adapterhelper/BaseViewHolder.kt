package com.zaldanor.android.adapterhelper

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** A row's views by id, with the setters adapters use on them. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    internal var adapter: BaseQuickAdapter<*, *>? = null

    fun <T : View> getView(@IdRes id: Int): T = itemView.findViewById(id)

    fun setText(@IdRes id: Int, text: CharSequence?) = apply { getView<TextView>(id).text = text }

    fun setVisible(@IdRes id: Int, visible: Boolean) = apply {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Taps on this child go to the adapter's child click listener. */
    fun addOnClickListener(@IdRes id: Int) = apply {
        getView<View>(id).setOnClickListener { adapter?.onChildClick(it, bindingAdapterPosition) }
    }
}
