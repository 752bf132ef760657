package com.zaldanor.widget.skeleton

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/** A skeleton that is showing; hide() takes it away. */
class SkeletonScreen(private val parent: ViewGroup, private val skeleton: View, private val pulse: Animator) {
    fun hide() {
        pulse.cancel()
        parent.removeView(skeleton)
    }
}
