package com.zaldanor.base.utils

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Picks up to maxCount images from the album for a fragment, which gets them as its
 * OnImageSelectedListener. Made before the fragment is created.
 */
class ImagePicker(fragment: Fragment, private val maxCount: Int) {

    interface OnImageSelectedListener {
        fun onImageSelected(uris: List<Uri>)
    }

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) (fragment as? OnImageSelectedListener)?.onImageSelected(uris.take(maxCount))
    }

    fun pick(fragment: Fragment) {
        launcher.launch("image/*")
    }
}
