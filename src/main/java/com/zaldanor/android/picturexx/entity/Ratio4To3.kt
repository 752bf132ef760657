/*
 * Singleton 4:3 ratio option with its two icons, not VIP-only.
 */
package com.zaldanor.android.picturexx.entity

import com.zaldanor.android.picturexx.business.R

object Ratio4To3 : RatioEntity("4:3", R.drawable.icon_ratio3, R.drawable.icon_ratio3_1, false)
