package com.zaldanor.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ImageUtils {
    /** The image at uri, scaled down to fit maxW x maxH, written to a cache file in format; null when it can't be read. */
    fun scaleImage(context: Context, uri: Uri, maxW: Int, maxH: Int, format: Bitmap.CompressFormat): File? {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val scale = minOf(1f, maxW.toFloat() / bitmap.width, maxH.toFloat() / bitmap.height)
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        val file = File(context.cacheDir, "scaled_${System.currentTimeMillis()}.${format.name.lowercase()}")
        file.outputStream().use { scaled.compress(format, 90, it) }
        return file
    }

    /** The bitmap written to a shared cache file, as a content uri others may read. */
    fun getShareUri(activity: Activity, bitmap: Bitmap, format: Bitmap.CompressFormat): Uri {
        val dir = File(activity.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, "share_${System.currentTimeMillis()}.${format.name.lowercase()}")
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    }
}
