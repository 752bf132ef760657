/*
 * Switches the fragment's loading view to the generic generation-error state, the same state used
 * for non-network failures.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView

class GeneratePhotoErrorAction(private val fragment: AiPhotoEditFragment) {
    fun run() {
        fragment.binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_GENERATE)
    }
}
