// Stand-in for the WindMill ad SDK's interstitial ad: loads at once; show plays a placeholder over the activity, then closes.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.models.AdInfo;

import java.util.Map;

import standin.AdStandIn;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WMInterstitialAdListener l = listener;
        AdStandIn.post(() -> ready = true, () -> l.onInterstitialAdLoadSuccess(request.placementId));
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        WMInterstitialAdListener l = listener;
        AdInfo info = new AdInfo();
        AdStandIn.showFull(activity, "ToBid interstitial ad", AdStandIn.WINDMILL, () -> l.onInterstitialAdPlayStart(info),
                () -> l.onInterstitialAdPlayEnd(info), () -> l.onInterstitialAdClosed(info));
    }

    public void destroy() {
        ready = false;
    }
}
