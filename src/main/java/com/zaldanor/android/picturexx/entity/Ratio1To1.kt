/*
 * Singleton 1:1 ratio option with its two icons, not VIP-only.
 */
package com.zaldanor.android.picturexx.entity

import com.zaldanor.android.picturexx.business.R

object Ratio1To1 : RatioEntity("1:1", R.drawable.icon_ratio1, R.drawable.icon_ratio1_1, false)
