package com.zaldanor.android.picturexx.utils

import android.app.Activity
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.LogEvents
import storereview.ReviewManager

/** Asks the store's review service for an in-app review, then runs onDone. */
object RatingUtils {
    fun show(activity: Activity, from: String, onDone: () -> Unit) {
        LogEventRequest(LogEvents.inappreview_show, logEventBundleOf("from" to from)).post()
        ReviewManager.launchReviewFlow(activity) { onDone() }
    }
}
