/*
 * Handles a request to watch a rewarded ad. With no ready ad it opens billing. Otherwise it shows
 * the ad, and on the fifth counted ad of the day it shows a remove-ads dialog first. The daily
 * count and its reset time live in PersistData, so they survive restarts.
 */
package com.zaldanor.android.picturexx.utils

import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.ui.dialog.RemoveAdDialogFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest

object AdManager {

    private var rewardAdTodayShownCount: Int
        get() = PersistData.get("reward_ad_today_shown_count", 0)
        set(value) = PersistData.set("reward_ad_today_shown_count", value)
    private var rewardAdLastShownTs: Long
        get() = PersistData.get("reward_ad_last_shown_ts", 0L)
        set(value) = PersistData.set("reward_ad_last_shown_ts", value)

    /**
     * Resets the count when the stored time is not today, then reports whether exactly five ads
     * were counted, so the sixth and later ads that day skip the dialog. Example: time from
     * yesterday, count 7 gives time now, count 0, false.
     */
    private fun shouldShowRemoveAdDialog(): Boolean {
        // 判断是否同一天
        if (!DateUtils.isToday(rewardAdLastShownTs)) {
            rewardAdLastShownTs = System.currentTimeMillis()
            rewardAdTodayShownCount = 0
        }

        return rewardAdTodayShownCount == 5
    }

    fun showRewardAdIfNeeded(activity: FragmentActivity, logPageName: String, rewardVideoAd: ATRewardVideoAd?) {
        if (rewardVideoAd?.isAdReady != true) {
            val inAppConversionPage = AbtestManager.getInAppConversionPage()
            // Billing is opened with the page name plus "_watchad", e.g. "home" becomes
            // "home_watchad".
            OpenBillingActivityRequest(logPageName + "_watchad",
                inAppConversionPage).post()
            return
        }

        // The day's count starts anew before this ad is counted.
        shouldShowRemoveAdDialog()
        rewardAdTodayShownCount += 1

        if (shouldShowRemoveAdDialog()) {
            RemoveAdDialogFragment.show(activity.supportFragmentManager, logPageName) {
                // Here the ad waits for the dialog to invoke this callback.
                rewardVideoAd.show(activity)
            }
        } else {
            rewardVideoAd.show(activity)
        }
    }
}
