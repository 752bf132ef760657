/*
 * Counts how many NSFW image warnings were shown in the current calendar day and checks that count
 * against a daily limit taken from an A/B test variable. It also shows a banned-content dialog on
 * the current Activity. The count and the time of the first warning are stored in PersistData, so
 * they survive restarts. isReachedNsfwImageWarningLimit resets both values when the stored time is
 * not today. Nothing here increments the count, so callers must write nsfwImageShownCount
 * themselves.
 */
package com.zaldanor.android.picturexx.utils

import android.app.Activity
import android.text.format.DateUtils
import com.zaldanor.abtest.utils.AbtestUtils
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.share.ShareUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object NsfwManager {
    var nsfwImageShownCount: Int
        set(value) = PersistData.set("nsfw_image_warning_shown_count", value)
        get() = PersistData.get("nsfw_image_warning_shown_count", 0)

    private var nsfwImageFirstShownTs: Long
        set(value) = PersistData.set("nsfw_image_warning_first_shown_ts", value)
        get() = PersistData.get("nsfw_image_warning_first_shown_ts", 0L)

    fun isReachedNsfwImageWarningLimit(): Boolean {
        // Before any timestamp is stored, the getter returns 0L, which is not today, so the first
        // call starts a new day and sets the count to 0.
        val firstIsToday = DateUtils.isToday(nsfwImageFirstShownTs)
        if (!firstIsToday) {
            //上次时间不是今天 清空计数
            nsfwImageFirstShownTs = System.currentTimeMillis()
            nsfwImageShownCount = 0
        }
        // A missing or non-integer variable gives maxCount 0, so any count reaches the limit. With
        // "3" and a count of 3, this returns true.
        val maxCount = AbtestUtils.getAbtestingVariable("appconfig_nsfw_image_triggered_count_per_day")?.variableData?.toIntOrNull() ?: 0
        return nsfwImageShownCount >= maxCount
    }

    fun showAbuseAlertDialog(from: String){
        // The event is posted before the Activity check, so it is logged even when no dialog
        // appears.
        LogEventRequest(
            "nsfwbannedpage_show",
            logEventBundleOf("from" to from, "count" to nsfwImageShownCount)
        ).post()
        try {
            // A context that is not an Activity ends the call without a dialog.
            val context = AppContext.peekContext() as? Activity ?: return
            MaterialAlertDialogBuilder(context)
                .setMessage(R.string.warning_banned_text)
                .setPositiveButton(R.string.warning_report_click_ok_text){dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.warning_report_contact_text){dialog, _ ->
                    dialog.dismiss()
                    // The context is looked up again at click time instead of reusing the one that
                    // built the dialog.
                    val activity = AppContext.peekContext() as? Activity ?: return@setNegativeButton
                    ShareUtil.sendEmail(activity)
                }.show()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
