/*
 * Status views are made lazily on the first showLoading or showError and added as hidden children.
 * After that they are only toggled: showing one hides the other and raises it above the content.
 * Subclasses give the two layouts and may style the views in initStatusView.
 */
package com.zaldanor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * A frame over its content that shows a loading view or an error view (tagged "tagError") on
 * top. A tap on the error view asks the callback to load again.
 */
abstract class GlLoadingLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface Callback {
        fun loadData()
    }

    private var loadingView: View? = null
    private var errorView: View? = null
    private var callback: Callback? = null

    abstract fun defaultLoadingViewRes(): Int

    abstract fun defaultErrorViewRes(): Int

    /** Called once both views are made, to set them up. */
    open fun initStatusView(loadingView: View, errorView: View) = Unit

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * loadingView doubles as the made-once flag, and both views are set together, so the !! below
     * never meets null after this block.
     */
    private fun statusViews(): Pair<View, View> {
        if (loadingView == null) {
            val inflater = LayoutInflater.from(context)
            // Inflated with this as parent for its layout params but not attached, so addView
            // below controls order and starting visibility.
            val loading = inflater.inflate(defaultLoadingViewRes(), this, false)
            val error = inflater.inflate(defaultErrorViewRes(), this, false).apply {
                tag = "tagError"
                // The callback is read at tap time, so setCallback may come before or after the
                // views exist; with none set a tap does nothing.
                setOnClickListener { callback?.loadData() }
            }
            // Added as GONE so the content stays visible until a show call.
            addView(loading.apply { visibility = GONE })
            addView(error.apply { visibility = GONE })
            loadingView = loading
            errorView = error
            initStatusView(loading, error)
        }
        return loadingView!! to errorView!!
    }

    open fun showLoading() {
        val (loading, error) = statusViews()
        error.visibility = GONE
        loading.visibility = VISIBLE
        // bringToFront moves the view to the end of the child order so it draws over the content.
        loading.bringToFront()
    }

    /**
     * Before the first show call both views are null and these hides do nothing.
     */
    open fun loadingDone() {
        hideLoadingView()
        hideErrorView()
    }

    open fun showError(errorType: String = "") {
        val (loading, error) = statusViews()
        loading.visibility = GONE
        error.visibility = VISIBLE
        error.bringToFront()
    }

    fun hideLoadingView() {
        loadingView?.visibility = GONE
    }

    fun hideErrorView() {
        errorView?.visibility = GONE
    }
}
