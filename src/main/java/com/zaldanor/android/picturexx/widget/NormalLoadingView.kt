/*
 * Base loading layer for reuse: GlLoadingLayout gets the regenerate loading layout, and the custom
 * empty view serves as its error layout. Subclasses override these or add behavior.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.widget.GlLoadingLayout

open class NormalLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): GlLoadingLayout(context, attrs) {

    override fun defaultLoadingViewRes() = R.layout.layout_regenerate_loading

    override fun defaultErrorViewRes() = R.layout.custom_empty_view
}
