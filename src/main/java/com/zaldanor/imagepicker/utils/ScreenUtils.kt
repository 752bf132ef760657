/*
 * Returns the display's width and height in pixels as a Point, from the context's display metrics.
 */
package com.zaldanor.imagepicker.utils

import android.content.Context
import android.graphics.Point

object ScreenUtils {
    fun getScreenSize(context: Context): Point =
        context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
}
