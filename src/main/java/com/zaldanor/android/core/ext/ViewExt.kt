package com.zaldanor.android.core.ext

import android.R
import android.util.TypedValue
import android.view.View
import android.os.SystemClock

/** A click listener that ignores a second click within interval ms of the one it ran. */
fun <T : View> T.setSingleClickListener(interval: Long = 500L, action: (T) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last.let { it == null || now - it >= interval }) {
            last = now
            action(this)
        }
    }
}

/** Gives the view the platform's borderless ripple as its pressed feedback. */
fun View.setRipple() {
    val value = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, value, true)
    foreground = context.getDrawable(value.resourceId)
}
