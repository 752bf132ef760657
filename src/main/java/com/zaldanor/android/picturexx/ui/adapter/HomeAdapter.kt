/*
 * Hosts rows wrapped in BaseMultiEntity, but only rows of TYPE_GROUP are bound. Each such row
 * shows the AiPhotoGroup name, a tv_all control and a nested RecyclerView of the group's styles.
 * Taps inside the nested list are forwarded to the listener with the group and the tapped
 * position.
 */
package com.zaldanor.android.picturexx.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.zaldanor.android.adapterhelper.BaseMultiItemQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.adapterhelper.entity.BaseMultiEntity
import com.zaldanor.android.picturexx.business.R

class HomeAdapter(
    private val windowWidth: Int,
    private val onCustomItemClickListener: OnItemClickListener
) :
    BaseMultiItemQuickAdapter<BaseMultiEntity, BaseViewHolder>(emptyList()) {
    companion object {
        const val TYPE_GROUP = 1
    }

    interface OnItemClickListener {
        /**
         * @param item AiPhotoGroup
         * @param position Int
         */
        fun onItemClick(item: AiPhotoGroup, position: Int)
    }

    init {
        addItemType(TYPE_GROUP, R.layout.item_home_group)
    }


    override fun convert(helper: BaseViewHolder, item: BaseMultiEntity) {
        if (item.itemType == TYPE_GROUP) {
            val styleGroup = item.getItem() as AiPhotoGroup
            val rv = helper.getView<RecyclerView>(R.id.rv)
            // The nested adapter, its data and its click callback are set up only the first time
            // this row's RecyclerView is bound. Later binds that find an adapter already attached
            // skip this block.
            if (rv.adapter == null) {
                val adapter = HomeGroupAdapter(windowWidth, helper.itemView.context)
                adapter.setNewData(styleGroup.styles)
                rv.adapter = adapter
                adapter.setOnItemClickListener { adapter, view, position ->
                    onCustomItemClickListener.onItemClick(styleGroup, position)
                }
            }
            helper.addOnClickListener(R.id.tv_all)
            helper.setText(R.id.title_tv, styleGroup.groupName)
        }
    }
}
