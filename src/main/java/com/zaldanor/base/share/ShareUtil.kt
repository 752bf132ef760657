package com.zaldanor.base.share

import android.app.Activity
import android.content.Intent
import android.net.Uri

object ShareUtil {
    /** Opens the user's mail app on a new message to the app's support, titled with the app's name. */
    fun sendEmail(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
