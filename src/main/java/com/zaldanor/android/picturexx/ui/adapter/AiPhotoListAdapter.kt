/*
 * Binds each AiPhotoStyle into a cell that shows only its image, which Glide loads with no
 * placeholder; none of the style's text fields are displayed.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.widget.ImageView
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R

class AiPhotoListAdapter : BaseQuickAdapter<AiPhotoStyle, BaseViewHolder>(R.layout.item_home_group_list){
    override fun convert(helper: BaseViewHolder, item: AiPhotoStyle) {
        val iv = helper.getView<ImageView>(R.id.iv)
        Glide.with(iv)
            .load(item.imageUrl)
            .into(iv)
    }

}
