/*
 * Lets each row's view type be its item's itemType, and each type take the layout registered for
 * it through addItemType.
 */
package com.zaldanor.android.adapterhelper

import android.util.SparseIntArray
import androidx.annotation.LayoutRes
import com.zaldanor.android.adapterhelper.entity.MultiItemEntity

/** A list adapter whose rows take their layout from their item's type. */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, K : BaseViewHolder>(data: List<T>?) :
    BaseQuickAdapter<T, K>(0, data) {

    private val layouts = SparseIntArray()

    /**
     * A type equal to HEADER_VIEW (0x111) would be built as the header row, so item types must
     * differ from it.
     */
    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    /**
     * The position here already excludes the header row.
     */
    override fun getDefItemViewType(position: Int) = data[position].itemType

    /**
     * An unregistered type gets 0 from SparseIntArray, which is no layout, so inflating that row
     * fails.
     */
    override fun getLayoutId(viewType: Int) = layouts.get(viewType)
}
