/*
 * Works like the generate loading view but shows the regenerate loading layout while busy; errors
 * use the same layout, texts and icons. showError fills the tagged error view by type and makes
 * its ok button hide the error. initStatusView binds that button too and makes the loading view
 * swallow taps.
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

class GlammeRegenerateGenerateLoadingView(context: Context, attrs: AttributeSet?) :
    GlLoadingLayout(context, attrs) {

    /**
     * These strings equal those in GlammeGenerateLoadingView, so an error type built for either
     * class matches here.
     */
    companion object {
        const val ERROR_GENERATE = "ERROR_GENERATE"
        // No net
        const val ERROR_NO_NET = "ERROR_NO_NET"
    }

    override fun defaultLoadingViewRes(): Int {
        return R.layout.layout_regenerate_loading
    }

    override fun defaultErrorViewRes(): Int {
        return R.layout.layout_generate_error
    }

    override fun showError(errorType: String) {
        super.showError(errorType)
        val errorView = findViewWithTag<View>("tagError")
        errorView?.let {
            // A type matching neither constant keeps whatever the error layout shows by default.
            if (ERROR_GENERATE == errorType) {
                it.findViewById<TextView>(R.id.info_tv).setText(R.string.aipage_error_fail_text)
                it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_load_fail)
            } else if (ERROR_NO_NET == errorType) {
                it.findViewById<TextView>(R.id.info_tv).setText(R.string.aipage_error_nonet_text)
                it.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_no_web)
            }

            val okTv = it.findViewById<View>(R.id.ok_tv)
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

        loadingView.setOnClickListener {

        }
    }
}
