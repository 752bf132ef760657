package com.zaldanor.android.picturexx.ui.aiphoto

import android.view.View
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoStyleAdapter

class ChooseStyleClickHandler(
    private val items: List<AiPhotoStyleAdapter.Item>,
    private val adapter: AiPhotoStyleAdapter,
    private val fragment: AiPhotoEditFragment
) {
    operator fun invoke(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears every old selection so only this position stays selected, refreshing just the rows
        // that change.
        items.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
        // position must be a valid index into items, or this throws.
        items[position].isSelected = true
        adapter.notifyItemChanged(position)
        fragment.currentSelectedPresetStyle = items[position].aiPhotoStyle
        fragment.logEvent("avatarpage_style_click")
        fragment.onItemSelected()
        fragment.updateGenerateClickableStatus()
    }
}
