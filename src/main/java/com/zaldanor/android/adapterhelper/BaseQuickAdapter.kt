/*
 * A RecyclerView adapter that keeps its own list of items and inflates each row from
 * getLayoutId(viewType). The subclass fills each row in convert. An optional header takes adapter
 * position 0 as one row: a vertical LinearLayout that collects every header view. Positions passed
 * to convert and to both listeners are shifted by headerCount, so they index data. Child taps
 * reach onChildClick through BaseViewHolder.addOnClickListener. setNewData and both header methods
 * end with a full notifyDataSetChanged.
 */
package com.zaldanor.android.adapterhelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter: rows made from one layout and filled by convert, an optional header row above
 * them, and listeners for row and child taps (positions are in data, without the header).
 */
abstract class BaseQuickAdapter<T, K : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<K>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /**
     * This is a copy, so later changes to the caller's list do not reach the adapter. Edits made
     * through this property notify nothing, so the caller must notify afterwards.
     */
    val data: MutableList<T> = data?.toMutableList() ?: mutableListOf()
    private var headerLayout: LinearLayout? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null

    protected abstract fun convert(helper: K, item: T)

    /**
     * Refills the same list object, and a null argument leaves it empty.
     */
    fun setNewData(data: List<T>?) {
        this.data.clear()
        data?.let { this.data.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /**
     * Each call appends another view below the earlier ones. A view that still has a parent is
     * detached first, because addView throws on a view that already has one.
     */
    fun setHeaderView(header: View) {
        val layout = headerLayout ?: LinearLayout(header.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerLayout = this
        }
        (header.parent as? ViewGroup)?.removeView(header)
        layout.addView(header)
        notifyDataSetChanged()
    }

    /**
     * The container itself is kept. headerCount therefore falls to 0 until a view is added again.
     */
    fun removeAllHeaderView() {
        headerLayout?.removeAllViews()
        notifyDataSetChanged()
    }

    // The header row's view is the one layout for the adapter's life, so a header set again shows.
    private val headerCount get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    /**
     * For example, with a header shown, adapter position 3 reaches the listener as data index 2.
     */
    internal fun onChildClick(view: View, adapterPosition: Int) {
        onItemChildClickListener?.onItemChildClick(this, view, adapterPosition - headerCount)
    }

    protected open fun getDefItemViewType(position: Int) = 0

    protected open fun getLayoutId(viewType: Int) = layoutResId

    /**
     * For example, 5 items with a non-empty header give 6 rows, and with an empty header they give
     * 5.
     */
    override fun getItemCount() = data.size + headerCount

    override fun getItemViewType(position: Int) =
        if (position < headerCount) HEADER_VIEW else getDefItemViewType(position - headerCount)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        // The header row always uses the same container view, so it leaves any parent it still has
        // before a new holder takes it.
        val view = if (viewType == HEADER_VIEW) {
            headerLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
        } else {
            LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        }
        // Each holder is created as a plain BaseViewHolder and cast to K, so the cast holds only
        // when K is BaseViewHolder.
        return (BaseViewHolder(view) as K).also { holder ->
            holder.adapter = this
            if (viewType != HEADER_VIEW) {
                view.setOnClickListener {
                    // The position is read at tap time. An unbound holder reports NO_POSITION
                    // (-1), so the result is negative and the tap is ignored.
                    val position = holder.bindingAdapterPosition - headerCount
                    if (position >= 0) onItemClickListener?.onItemClick(this, it, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        // The header row is never converted; its views stay as they were passed to setHeaderView.
        if (position >= headerCount) convert(holder, data[position - headerCount])
    }

    companion object {
        const val HEADER_VIEW = 0x111
    }
}
