/*
 * Compresses and decompresses whole byte arrays in memory using the JDK gzip streams. Both methods
 * turn null or empty input into a zero-length array instead of throwing.
 */
package com.zaldanor.android.networkconfig.util

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GZipUtils {
    /**
     * 利用gzip方法对字节数组进行压缩
     */
    @Throws(IOException::class)
    fun compress(data: ByteArray?): ByteArray {
        // Null and empty input both return an array with no gzip header. Decompressing that result
        // is still safe, because decompress also short-circuits on empty input.
        if (data == null || data.isEmpty()) return ByteArray(0)
        val bout = ByteArrayOutputStream()
        val bufferedOut = BufferedOutputStream(bout)
        val gzipOut = GZIPOutputStream(bufferedOut)
        gzipOut.write(data)
        // close() writes the gzip trailer and flushes the buffered stream into bout. Reading bout
        // before this call would give a truncated stream.
        gzipOut.close()
        return bout.toByteArray()
    }

    /**
     * 利用gzip压缩的字节数组进行解压
     */
    @Throws(IOException::class)
    fun decompress(compressed: ByteArray?): ByteArray {
        if (compressed == null || compressed.isEmpty()) return ByteArray(0)
        val out = ByteArrayOutputStream()
        val input = ByteArrayInputStream(compressed)
        // The constructor reads the gzip header straight away. Input that is not gzip therefore
        // throws an IOException here, before the read loop starts.
        val gzipIn = GZIPInputStream(input)
        val buffer = ByteArray(1024)
        var count = -1
        // read() returns -1 only at end of stream; count holds this pass's byte count, often
        // under 1024.
        gzipIn.use {
            while (gzipIn.read(buffer).also { count = it } != -1) {
                out.write(buffer, 0, count)
            }
        }
        return out.toByteArray()
    }
}
