// Stand-in for the WindMill ad SDK's banner view: loads at once, shows a placeholder, reports its show when on screen.
package com.windmill.sdk.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.windmill.sdk.models.AdInfo;

import standin.AdStandIn;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private boolean ready;

    public WMBannerView(Activity activity) {
        super(activity);
        addView(AdStandIn.view(activity, "ToBid banner ad", AdStandIn.WINDMILL));
        AdStandIn.onShown(this, () -> {
            if (listener != null) {
                listener.onAdShown(new AdInfo());
            }
        });
    }

    public void setAutoAnimation(boolean animate) {
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WMBannerAdRequest request) {
        AdStandIn.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoadSuccess(request.placementId);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public boolean isReady() {
        return ready;
    }
}
