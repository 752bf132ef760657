package com.zaldanor.android.picturexx.ui.aiphoto

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoControlNetAdapter
import com.zaldanor.base.utils.ImageUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scales the picked image and hands its file Uri to ReferenceImageSelectAction. Every failure ends in the
 * same generic error toast.
 */
internal suspend fun AiPhotoEditFragment.selectReferenceImage(
    uri: Uri,
    items: List<AiPhotoControlNetAdapter.Item>,
    position: Int,
    adapter: AiPhotoControlNetAdapter
) {
    // Any exception but a cancellation, including one from scaling, is caught here. The stack trace
    // is logged only in debug mode.
    try {
        // Returns silently when the fragment has no context.
        val context = context ?: return
        val imageFile = ImageUtils.scaleImage(
            context,
            uri,
            512,
            768,
            Bitmap.CompressFormat.WEBP
        )
        // A null result or a file that does not exist counts as a failure.
        if (imageFile == null || !imageFile.exists()) {
            ToastUtils.showShort(R.string.error_text_internal_error)
        } else {
            val scaleImageUri = Uri.fromFile(imageFile)
            if (scaleImageUri == null) {
                ToastUtils.showShort(R.string.error_text_internal_error)
            } else {
                // ReferenceImageSelectAction updates the adapter, so it runs on the main thread whatever
                // dispatcher the caller used.
                withContext(Dispatchers.Main) {
                    ReferenceImageSelectAction(items, this@selectReferenceImage, scaleImageUri, position, adapter).run()

                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        ToastUtils.showShort(R.string.error_text_internal_error)
    }
}
