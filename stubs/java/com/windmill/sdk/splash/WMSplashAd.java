// Stand-in for the WindMill ad SDK's splash ad: loads at once, shows a placeholder in the container, then closes.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.models.AdInfo;

import standin.AdStandIn;

public class WMSplashAd {
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        AdInfo info = new AdInfo();
        AdStandIn.post(() -> listener.onSplashAdSuccessLoad(request.placementId), () -> {
            container.addView(AdStandIn.view(activity, "ToBid splash ad", AdStandIn.WINDMILL),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onSplashAdSuccessPresent(info);
        }, () -> listener.onSplashClosed(info, null));
    }
}
