/*
 * Binds each AiPhotoStyle into a detail cell that shows its style label, its prompt text and its
 * image. Glide loads the image and shows a placeholder drawable until the image arrives.
 */
package com.zaldanor.android.picturexx.ui.adapter

import android.widget.ImageView
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.picturexx.business.R

class AiPhotoDetailAdapter : BaseQuickAdapter<AiPhotoStyle, BaseViewHolder>(R.layout.item_ai_photo_detail){
    override fun convert(helper: BaseViewHolder, item: AiPhotoStyle) {
        helper.setText(R.id.style_tv,item.style)
        helper.setText(R.id.desc_tv,item.prompt)

        val iv = helper.getView<ImageView>(R.id.bg_iv)
        Glide.with(iv)
            .load(item.imageUrl)
            .placeholder(R.drawable.icon_detail_holder)
            .into(iv)
    }
}
