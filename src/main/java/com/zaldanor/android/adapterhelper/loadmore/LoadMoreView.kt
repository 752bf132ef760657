package com.zaldanor.android.adapterhelper.loadmore

/** The "load more" row at a list's end: its layout and the views of its loading, failed and end states. */
abstract class LoadMoreView {
    abstract fun getLayoutId(): Int
    abstract fun getLoadingViewId(): Int
    abstract fun getLoadFailViewId(): Int
    abstract fun getLoadEndViewId(): Int
}
