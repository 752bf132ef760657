package com.zaldanor.android.picturexx.ui.vp

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The home banner's pager: a frame for its pages. */
class BannerViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
