package com.zaldanor.android.picturexx.ui.aiphoto

import android.view.View
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoStyleAdapter

class ChooseStyleClickHandler(
    private val items: List<AiPhotoStyleAdapter.Item>,
    private val adapter: AiPhotoStyleAdapter,
    private val fragment: AiPhotoEditFragment
) {
    operator fun invoke(a: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Clears every old selection so only position i stays selected, refreshing just the rows
        // that change.
        items.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
        // i must be a valid index into items, or this throws.
        items[i].isSelected = true
        adapter.notifyItemChanged(i)
        fragment.currentSelectedPresetStyle = items[i].aiPhotoStyle
        fragment.logEvent("avatarpage_style_click")
        fragment.onItemSelected()
        fragment.updateGenerateClickableStatus()
    }
}
