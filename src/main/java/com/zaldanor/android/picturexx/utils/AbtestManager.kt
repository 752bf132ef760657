/*
 * Fetches the in_app_conversion_page A/B test string on first use and keeps it in memory for the
 * rest of the process.
 */
package com.zaldanor.android.picturexx.utils

import com.zaldanor.android.core.route.abtest.AbtestGetStringVariableRequest

object AbtestManager {

    private const val IN_APP_CONVERSION_PAGE = "in_app_conversion_page"

    private var inAppConversionPageValue: String? = null
    fun getInAppConversionPage(): String? {
        // A null result leaves the cache empty, so the request runs again on the next call.
        if (inAppConversionPageValue == null) {
            inAppConversionPageValue = AbtestGetStringVariableRequest(IN_APP_CONVERSION_PAGE).toResult()
        }
        return inAppConversionPageValue
    }
}
