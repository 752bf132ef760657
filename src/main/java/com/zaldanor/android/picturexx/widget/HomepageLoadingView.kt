/*
 * Adds a skeleton placeholder over the normal loading view. showLoading binds an animated skeleton
 * of the category page with a 2000 duration. Finishing or failing hides it before the base class
 * acts.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.widget.skeleton.Skeleton
import com.zaldanor.widget.skeleton.SkeletonScreen

open class HomepageLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NormalLoadingView(context, attrs) {

    private var skeleton: SkeletonScreen? = null

    override fun defaultErrorViewRes() = R.layout.custom_empty_view

    override fun showLoading() {
        super.showLoading()
        // Kept so loadingDone and showError can hide it; both skip the hide when showLoading never
        // ran.
        skeleton = Skeleton.bind(this)
            .duration(2000)
            .load(R.layout.layout_home_categorypage_skeleton)
            .color(R.color.color_4D4B4B)
            .show()
    }

    override fun loadingDone() {
        skeleton?.hide()
        super.loadingDone()
    }

    override fun showError(errorType: String) {
        skeleton?.hide()
        super.showError(errorType)
    }


}
