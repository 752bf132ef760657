/*
 * Binds preset AI photo styles, each wrapped in an Item with a mutable isSelected flag, into cells
 * with a square image, a title and a vip badge. The side of the square is computed once at
 * construction from the window width, and tablets use a different divisor. Every bind resizes the
 * image and resets the margins of the cell.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.generatedAPI.kotlinAPI.group.PresetAiPhotoStyle
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.utils.SystemUtil

class AiPhotoStyleAdapter(windowWidth: Int, val context: Context) :
    BaseQuickAdapter<AiPhotoStyleAdapter.Item, BaseViewHolder>(R.layout.item_aiphoto_style) {

    class Item(
        var isSelected: Boolean,
        val aiPhotoStyle: PresetAiPhotoStyle
    )


    /**
     * Kept as a Double so the fractional divisor is applied before any rounding; convert truncates
     * it to whole pixels.
     */
    private val itemWidth: Double

    init {
        // With a 1080 px width, x16 = 16 and x32 = 32, phones get 1016 / 3.33 ≈ 305.1 and tablets
        // get 1016 / 4.33 ≈ 234.6, which convert truncates to 305 and 234.
        itemWidth = if (SystemUtil.isTablet(context)) {
            (windowWidth - context.resources.getDimensionPixelOffset(R.dimen.x16) * 2 - context.resources.getDimensionPixelOffset(
                R.dimen.x32
            )) / 4.33
        } else {
            (windowWidth - context.resources.getDimensionPixelOffset(R.dimen.x16) * 2 - context.resources.getDimensionPixelOffset(
                R.dimen.x32
            )) / 3.33
        }
    }

    override fun convert(helper: BaseViewHolder, item: Item) {

        val iv = helper.getView<ImageView>(R.id.iv)
        Glide.with(iv)
            .load(item.aiPhotoStyle.imageUrl)
            .placeholder(R.drawable.icon_style_holder)
            .into(iv)


        // Both branches set the frame overlay and the title color, so a recycled cell does not
        // carry over the selected look.
        if (item.isSelected) {
            helper.getView<View>(R.id.bg_fl).foreground =
                context.resources.getDrawable(R.drawable.bg_aistyle_selected)

            helper.getView<TextView>(R.id.title_tv)
                .setTextColor(context.resources.getColor(R.color.colorAccent))
        } else {
            helper.getView<View>(R.id.bg_fl).foreground = null
            helper.getView<TextView>(R.id.title_tv)
                .setTextColor(Color.parseColor("#808080"))
        }

        helper.getView<TextView>(R.id.title_tv).setText(item.aiPhotoStyle.name)

        ///修改宽高
        val layoutParams = iv.layoutParams as ViewGroup.MarginLayoutParams

        // Using the same value for width and height keeps the image square.
        layoutParams.width = itemWidth.toInt()
        layoutParams.height = itemWidth.toInt()

        iv.layoutParams = layoutParams

        ///修改间隔
        val margin =
            helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        margin.marginStart = context.resources.getDimensionPixelOffset(R.dimen.x8)
        margin.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.x8)
        margin.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.x16)

        helper.itemView.layoutParams = margin
        helper.setVisible(R.id.vip_right_iv,item.aiPhotoStyle.vipOnly)
    }
}
