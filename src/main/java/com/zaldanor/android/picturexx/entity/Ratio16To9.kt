/*
 * Singleton 16:9 ratio option with its two icons, marked VIP-only.
 */
package com.zaldanor.android.picturexx.entity

import com.zaldanor.android.picturexx.business.R

object Ratio16To9 : RatioEntity("16:9", R.drawable.icon_ratio5, R.drawable.icon_ratio5_1, true)
