// Stand-in for the Pangle ad SDK's splash ad: shows a placeholder in the container, then closes when its countdown ends.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

import standin.AdStandIn;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType 1: skipped, 2: countdown over. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Context context;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(AdStandIn.view(context, "Pangle splash ad", AdStandIn.PANGLE),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 2);
            }
        });
    }
}
