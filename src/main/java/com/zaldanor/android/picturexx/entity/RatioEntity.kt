/*
 * Sealed base for aspect-ratio options: label, unselected and selected icons, VIP-only flag.
 */
package com.zaldanor.android.picturexx.entity

sealed class RatioEntity(
    val ratio: String,
    val unselectedRes: Int,
    val selectedRes: Int,
    val vipOnly: Boolean
)
