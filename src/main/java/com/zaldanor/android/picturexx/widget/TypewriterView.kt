/*
 * Each call to type cancels the run before it, then posts one Runnable that shows one more
 * character every DELAY_MS.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that types its text out, a character at a time. */
class TypewriterView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var typing: Runnable? = null

    fun type(text: String) {
        // Stops an unfinished run, so two texts never interleave.
        typing?.let { removeCallbacks(it) }
        var shown = 0
        typing = object : Runnable {
            override fun run() {
                setText(text.substring(0, shown))
                // Posts again while shown, before the increment, is below the length, so the last
                // pass shows the full text. For example, "ab" shows "", then "a", then "ab", and
                // stops.
                if (shown++ < text.length) postDelayed(this, DELAY_MS)
            }
        }.also { post(it) }
    }

    companion object {
        private const val DELAY_MS = 40L
    }
}
