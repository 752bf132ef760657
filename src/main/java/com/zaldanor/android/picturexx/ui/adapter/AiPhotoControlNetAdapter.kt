/*
 * Binds a list of ControlnetConfig entries, each wrapped in an Item with a mutable isSelected
 * flag, into cells that show the config image, its name and a badge that appears when the config
 * is vipOnly. The cell width is computed once in the constructor from the window width so that two
 * cells fit in a row. Each bind restyles the cell from isSelected.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.generatedAPI.kotlinAPI.group.ControlnetConfig
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.ext.load

class AiPhotoControlNetAdapter(windowWidth: Int, val context: Context) :
    BaseQuickAdapter<AiPhotoControlNetAdapter.Item, BaseViewHolder>(R.layout.item_aiphoto_controlnet) {

    class Item(
        var isSelected: Boolean,
        val controlNetConfig: ControlnetConfig
    )

    /**
     * Takes the window width, subtracts two x16 offsets and one x32 offset, and halves the result
     * with integer division. For example, 1080 px with x16 = 16 and x32 = 32 gives (1080 - 32 -
     * 32) / 2 = 508.
     */
    private val itemWidth: Int =
        (windowWidth - context.resources.getDimensionPixelOffset(R.dimen.x16) * 2 - context.resources.getDimensionPixelOffset(
            R.dimen.x32
        )) / 2

    override fun convert(helper: BaseViewHolder, item: Item) {
        val iv = helper.getView<ImageView>(R.id.iv)
        iv.load(item.controlNetConfig.imageUrl)

        // Both branches set the icon, the image overlay and the title color, so a recycled cell
        // never keeps the selected look of an earlier item.
        if (item.isSelected) {
            helper.getView<ImageView>(R.id.selected_iv)
                .setImageResource(R.drawable.icon_reference_image_selected)
            iv.foreground = context.getDrawable(R.drawable.bg_controlnet_selected)
            helper.getView<TextView>(R.id.title_tv)
                .setTextColor(context.resources.getColor(R.color.colorAccent))
        } else {
            helper.getView<ImageView>(R.id.selected_iv)
                .setImageResource(R.drawable.icon_reference_image_unselected)
            iv.foreground = null
            helper.getView<TextView>(R.id.title_tv)
                .setTextColor(Color.parseColor("#808080"))
        }

        helper.getView<TextView>(R.id.title_tv).setText(item.controlNetConfig.name)

        ///修改宽度
        val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.width = itemWidth

        helper.itemView.layoutParams = layoutParams

        helper.setVisible(R.id.vip_right_iv,item.controlNetConfig.vipOnly)
    }
}
