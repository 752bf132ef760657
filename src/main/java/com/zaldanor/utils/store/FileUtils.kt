package com.zaldanor.utils.store

import java.io.File

object FileUtils {
    /** The file's size in bytes, 0 when it does not exist. */
    fun getFileLength(file: File): Long = if (file.isFile) file.length() else 0
}
