/*
 * True only on API levels 21 and 22, the two Lollipop releases.
 */
package com.zaldanor.utils.app

import android.os.Build

object AppUtils {
    fun isLollipop(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
}
