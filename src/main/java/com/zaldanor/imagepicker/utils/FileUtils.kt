package com.zaldanor.imagepicker.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {
    /** A content uri of a new empty file in the cache, for the camera to write a picture into. */
    fun createEmptyUri(context: Context): Uri? {
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, "capture_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
