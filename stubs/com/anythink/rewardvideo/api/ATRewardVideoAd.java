/*
 * Stand-in for the ad SDK's reward video (an ad service, not rebuilt here). load() makes an ad of
 * the placement ready, for every instance of that placement, as the SDK's cache does; show() plays
 * nothing: it uses the ad up and calls play start, reward, play end and close on the listener.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAd {
    private static final Set<String> readyPlacements = new HashSet<>();

    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        readyPlacements.add(placementId);
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return readyPlacements.contains(placementId);
    }

    public void show(Activity activity) {
        readyPlacements.remove(placementId);
        if (listener == null) return;
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
