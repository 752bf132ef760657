/*
 * Builds a loading placeholder for a container view. bind wraps the container, and the setters
 * record the layout, the colour and the pulse length. show inflates the layout with the
 * container's layout params, tints it and appends it as the last child, so it draws above the
 * existing children. It then starts an endless alpha pulse and hands the container, placeholder
 * and animator to a SkeletonScreen for removal.
 */
package com.zaldanor.widget.skeleton

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes

/** Shows a placeholder layout over a view while its content loads, pulsing in the given colour. */
object Skeleton {
    fun bind(view: View) = Builder(view)

    class Builder(private val view: View) {
        private var duration = 1000
        private var layout = 0
        private var color = 0

        fun duration(ms: Int) = apply { duration = ms }
        fun load(@LayoutRes layoutRes: Int) = apply { layout = layoutRes }
        fun color(@ColorRes colorRes: Int) = apply { color = colorRes }

        fun show(): SkeletonScreen {
            // The bound view must be a ViewGroup. load and color must be called first, because
            // their default of 0 names no resource.
            val parent = view as ViewGroup
            val skeleton = LayoutInflater.from(view.context).inflate(layout, parent, false)
            skeleton.setBackgroundColor(view.context.getColor(color))
            parent.addView(skeleton)
            // Alpha goes from 1 down to 0.4 over duration ms and back, repeating until
            // SkeletonScreen.hide cancels it.
            val pulse = ObjectAnimator.ofFloat(skeleton, View.ALPHA, 1f, 0.4f).apply {
                setDuration(duration.toLong())
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
            return SkeletonScreen(parent, skeleton, pulse)
        }
    }
}
