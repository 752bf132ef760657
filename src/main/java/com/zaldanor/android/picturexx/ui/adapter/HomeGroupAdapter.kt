/*
 * Shows each AiPhotoStyle as an image cell: convert loads its picture with Glide and sizes the
 * cell from a width computed once, when the adapter is built. Cells are 4:3 tall, and the first
 * cell gets a wider leading margin.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.utils.SystemUtil

/**
 * windowWidth is read only at construction, so a later change in window width needs a new adapter.
 */
class HomeGroupAdapter(windowWidth: Int, val context: Context) :
    BaseQuickAdapter<AiPhotoStyle, BaseViewHolder>(R.layout.item_home_group_item) {

    // Tablets fit about 5.33 items across the window, phones about 3.36.
    private val itemWidth =
        if (SystemUtil.isTablet(context)) (windowWidth - context.resources.getDimensionPixelOffset(R.dimen.x24) * 2 - context.resources.getDimensionPixelOffset(
            R.dimen.x32
        )) / 5.33 else (windowWidth - context.resources.getDimensionPixelOffset(R.dimen.x24) * 3 - context.resources.getDimensionPixelOffset(
            R.dimen.x32
        )) / 3.36

    override fun convert(helper: BaseViewHolder, item: AiPhotoStyle) {
        val view = helper.getView<ImageView>(R.id.iv)
        Glide.with(view).load(item.imageUrl)
            .placeholder(R.drawable.placeholder_272727_171717_r8).into(view)

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = itemWidth.toInt()
        // Width is truncated first, so an itemWidth of 300.6 gives a cell 300 wide and 300 * 4 / 3
        // = 400 tall.
        layoutParams.height = itemWidth.toInt() * 4 / 3
        // Only position 0 starts at x32; every other cell has x12 on both sides, so neighbouring
        // cells sit x24 apart.
        if (helper.adapterPosition == 0) {
            layoutParams.marginStart =
                context.resources.getDimensionPixelOffset(R.dimen.x32)
            layoutParams.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.x12)
        } else {
            layoutParams.marginStart = context.resources.getDimensionPixelOffset(R.dimen.x12)
            layoutParams.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.x12)
        }
        // Assigning the params back makes the view request a layout with the new size and margins.
        view.layoutParams = layoutParams
    }

}
