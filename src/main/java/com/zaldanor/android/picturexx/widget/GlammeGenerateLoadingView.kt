/*
 * Supplies GlLoadingLayout with a loading layer and an error layer for image generation. When an
 * error is shown, the tagged error view gets the text and icon for either generation failure or no
 * network, and its ok button hides the error. Any other type leaves the layout's own text and icon
 * unchanged.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.widget.GlLoadingLayout

/**
 * Show loading when generating
 * Show error, when generating error happens
 * Implement [showError] to customize your error layout
 */
class GlammeGenerateLoadingView(context: Context, attrs: AttributeSet?) :
    GlLoadingLayout(context, attrs) {

    companion object {
        const val ERROR_GENERATE = "ERROR_GENERATE"

        // No net
        const val ERROR_NO_NET = "ERROR_NO_NET"

    }

    override fun defaultLoadingViewRes(): Int {
        return R.layout.layout_generate_loading
    }

    override fun defaultErrorViewRes(): Int {
        return R.layout.layout_generate_error
    }

    override fun showError(errorType: String) {
        super.showError(errorType)
        // Finds the error view by the tag "tagError"; if no view carries it, all customization
        // below is skipped.
        val errorView = findViewWithTag<View>("tagError")
        errorView?.let {
            if (ERROR_GENERATE == errorType) {
                it.findViewById<TextView>(R.id.info_tv).setText(R.string.aipage_error_fail_text)
                it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_load_fail)
            } else if (ERROR_NO_NET == errorType) {
                it.findViewById<TextView>(R.id.info_tv).setText(R.string.aipage_error_nonet_text)
                it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_no_web)
            }

            val okTv = it.findViewById<View>(R.id.ok_tv)
            // Binds the ok click again on each call, alongside the binding made in initStatusView.
            okTv.setSingleClickListener {
                hideErrorView()
            }
        }
    }

    override fun initStatusView(loadingView: View, errorView: View) {

        val okTv = errorView.findViewById<View>(R.id.ok_tv)
        okTv.setSingleClickListener {
            hideErrorView()
        }

        // An empty listener still makes the view clickable, so taps on the loading view are
        // consumed and do not reach views beneath it.
        loadingView.setOnClickListener {

        }
    }
}
