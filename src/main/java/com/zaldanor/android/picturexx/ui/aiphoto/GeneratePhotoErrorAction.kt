package com.zaldanor.android.picturexx.ui.aiphoto

class GeneratePhotoErrorAction(private val fragment: AiPhotoEditFragment) {
    fun run() {
        // Uses the same error key as a non-network generation failure.
        fragment.binding.loadingView.showError("ERROR_GENERATE")
    }
}
