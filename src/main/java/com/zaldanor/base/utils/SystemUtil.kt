/*
 * Counts a device as a tablet when its screen size class is large or extra large.
 */
package com.zaldanor.base.utils

import android.content.Context
import android.content.res.Configuration

object SystemUtil {
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
