/*
 * Singleton 3:4 ratio option, not VIP-only, also used as DefaultRatio.
 */
package com.zaldanor.android.picturexx.entity

import com.zaldanor.android.picturexx.business.R

object Ratio3To4 : RatioEntity("3:4", R.drawable.icon_ratio2, R.drawable.icon_ratio2_1, false)
