package com.zaldanor.android.picturexx.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.LogEvents
import com.zaldanor.utils.stability.LogUtils

/**
 * Wraps the ad SDK's reward-video listener so that load, load failure and play start are written
 * to the log and posted as analytics events. The from value is attached only to the play-start
 * event. When playback starts, the next ad is loaded through rewardVideoAd, which is skipped when
 * it is null. Every override here is final, so subclasses cannot change this behaviour and must
 * implement any listener methods not overridden here.
 */
abstract class SimpleATRewardVideoListener(
    private val rewardVideoAd: ATRewardVideoAd?,
    private val from: String
) : ATRewardVideoListener {
    final override fun onRewardedVideoAdLoaded() {
        // This is posted with no parameters, so load successes cannot be split by from.
        LogEventRequest("ad_loadsuccess_click").post()
        LogUtils.e("anythink", "onRewardedVideoAdLoaded")
    }

    final override fun onRewardedVideoAdFailed(adError: AdError?) {
        // Unlike play start, this event does not send from, so load failures cannot be split by
        // entry point.
        LogEventRequest(
            "ad_loadfail_click", logEventBundleOf("error" to adError)
        ).post()
        LogUtils.e("anythink", "onRewardedVideoAdFailed", adError)
    }

    final override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        // Preload the next ad while the current one is playing
        rewardVideoAd?.load()
        // Each started playback counts as one ad_page_open ("adspage_open") event, tagged with
        // from.
        LogEventRequest(
            LogEvents.ad_page_open, logEventBundleOf("from" to from)
        ).post()
        LogUtils.e("anythink", "onRewardedVideoAdPlayStart", adInfo)
    }

    /**
     * Play end, play failure and clicks are only written to the log and are not posted as
     * analytics events.
     */
    final override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        LogUtils.e("anythink", "onRewardedVideoAdPlayEnd", adInfo)
    }

    final override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        LogUtils.e("anythink", "onRewardedVideoAdPlayFailed", adError)
    }

    final override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        LogUtils.e("anythink", "onRewardedVideoAdPlayClicked", adInfo)
    }
}
