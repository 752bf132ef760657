/*
 * Defines subscription SKU identifiers as compile-time string constants.
 */
package com.zaldanor.android.xx

object SkuString {
    const val SUBS_WEEK = "sub_week"
    const val SUBS_MONTH = "sub_month"
    const val SUBS_YEAR_19 = "sub_yearly"
    const val SUBS_YEAR_19_WITH_7_DAYS_TRIAL = "sub_yearly_7dt"
}
