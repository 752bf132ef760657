/*
 * Singleton 9:16 ratio option with its two icons, marked VIP-only.
 */
package com.zaldanor.android.picturexx.entity

import com.zaldanor.android.picturexx.business.R

object Ratio9To16 : RatioEntity("9:16", R.drawable.icon_ratio4, R.drawable.icon_ratio4_1, true)
