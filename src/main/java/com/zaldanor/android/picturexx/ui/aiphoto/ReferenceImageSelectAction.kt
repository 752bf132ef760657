/*
 * Applies the user's choice of a reference image to the edit screen. It marks the chosen row in
 * the control-net list as selected, loads the image into the preview, swaps the hint text for the
 * delete and relevance controls, and stores the URI on the fragment.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import android.net.Uri
import androidx.core.view.isVisible
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoControlNetAdapter
import com.zaldanor.base.ext.load

class ReferenceImageSelectAction(
    private val items: List<AiPhotoControlNetAdapter.Item>,
    private val fragment: AiPhotoEditFragment,
    private val imageUri: Uri,
    private val position: Int,
    private val adapter: AiPhotoControlNetAdapter
) {

    fun run() {
        // A single pass selects the row at position and clears any other selected row, refreshing
        // only the rows that changed. If position is out of range, no row is selected, but earlier
        // selections are still cleared.
        items.forEachIndexed { index, item ->
            if (index == position) {
                item.isSelected = true
                adapter.notifyItemChanged(index)
                // Skips the deselect check below for the chosen row.
                return@forEachIndexed
            }
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
        fragment.onItemSelected()
        fragment.binding.referenceImageGroup.iv.load(imageUri)
        fragment.binding.referenceImageInfoTv.isVisible = false
        fragment.binding.referenceImageGroup.deleteIv.isVisible = true
        fragment.binding.referenceImageGroup.imageRelevanceLl.isVisible = true
        fragment.referenceImageUri = imageUri
    }
}
