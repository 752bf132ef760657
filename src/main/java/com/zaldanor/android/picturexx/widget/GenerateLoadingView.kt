/*
 * Plays a looping frame animation built at construction from drawables named avatarloading0 to
 * avatarloading71, each frame shown for 70 ms. Names not found in resources are skipped. The
 * animation runs only while the view is attached to a window.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GenerateLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val animationDrawable = AnimationDrawable()

    init {
        for (i in 0 until 72) {
            val id = resources.getIdentifier("avatarloading$i", "drawable", context.packageName)
            if (id != 0) {
                animationDrawable.addFrame(resources.getDrawable(id, null), 70)
            }
            animationDrawable.isOneShot = false
            setImageDrawable(animationDrawable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping on detach keeps frames from advancing while the view is off screen.
        animationDrawable.stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationDrawable.start()
    }
}
