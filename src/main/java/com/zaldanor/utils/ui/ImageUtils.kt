/*
 * Blurs cheaply by shrinking the bitmap and running separable box blurs on its pixel array.
 * fastBlur scales and drives three horizontal-then-vertical passes. boxBlur averages each channel
 * over a window along one axis.
 */
package com.zaldanor.utils.ui

import android.graphics.Bitmap

object ImageUtils {
    /**
     * A blurred copy of the bitmap: scaled down by scale, box-blurred with the given radius in
     * pixels of the small copy, three passes.
     */
    fun fastBlur(bitmap: Bitmap, scale: Float, radius: Float): Bitmap {
        // Each side is at least 1 pixel, and the result keeps this small size: a 1000x800 bitmap
        // at scale 0.25 comes back 250x200.
        val small = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        val w = small.width
        val h = small.height
        var pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // A radius below 1, such as 0.5, is raised to 1.
        val r = radius.toInt().coerceAtLeast(1)
        repeat(3) {
            pixels = boxBlur(pixels, w, h, r, true)
            pixels = boxBlur(pixels, w, h, r, false)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Writes to a new array so every output pixel reads unblurred neighbours from src.
     */
    private fun boxBlur(src: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean): IntArray {
        val out = IntArray(src.size)
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clamped to the line, so edge pixels average fewer samples: with
                // r=2 and length 10, i=0 uses k 0..2 and n=3.
                for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(length - 1)) {
                    val p = src[if (horizontal) line * w + k else k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                // Integer division truncates each average; alpha is averaged too, so transparent
                // areas bleed into their neighbours.
                out[if (horizontal) line * w + i else i * w + line] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return out
    }
}
