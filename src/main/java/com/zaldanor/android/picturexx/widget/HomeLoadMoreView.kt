/*
 * Tells the list's load-more footer which layout to inflate and which view ids in it stand for the
 * loading, failed and finished states.
 */
package com.zaldanor.android.picturexx.widget

import androidx.annotation.IdRes
import com.zaldanor.android.adapterhelper.loadmore.LoadMoreView
import com.zaldanor.android.picturexx.business.R

class HomeLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.item_home_load_more
    }

    override fun getLoadingViewId(): Int {
        return R.id.pb
    }

    @IdRes
    override fun getLoadFailViewId(): Int {
        return R.id.error_tv
    }

    @IdRes
    override fun getLoadEndViewId(): Int {
        return R.id.done_v
    }

}
