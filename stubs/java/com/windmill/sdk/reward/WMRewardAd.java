// Stand-in for the WindMill ad SDK's reward video ad: loads at once; show plays a placeholder over the activity, rewards it, then closes.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.models.AdInfo;

import java.util.Map;

import standin.AdStandIn;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WMRewardAdListener l = listener;
        AdStandIn.post(() -> ready = true, () -> l.onVideoAdLoadSuccess(request.placementId));
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        WMRewardAdListener l = listener;
        AdInfo info = new AdInfo();
        AdStandIn.showFull(activity, "ToBid reward video ad", AdStandIn.WINDMILL, () -> l.onVideoAdPlayStart(info),
                () -> l.onVideoAdPlayEnd(info), () -> l.onVideoRewarded(info, new WMRewardInfo()), () -> l.onVideoAdClosed(info));
    }

    public void destroy() {
        ready = false;
    }
}
