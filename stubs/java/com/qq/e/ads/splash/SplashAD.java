// Stand-in for the GDT ad SDK's splash ad: loads at once, shows a placeholder in the container, counts down and dismisses.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.AdStandIn;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        AdStandIn.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000L), () -> {
            container.addView(AdStandIn.view(activity, "GDT splash ad", AdStandIn.GDT),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
        }, listener::onADExposure);
        for (long left = 3000; left >= 0; left -= 1000) {
            long millis = left;
            AdStandIn.post(() -> listener.onADTick(millis));
        }
        AdStandIn.post(listener::onADDismissed);
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
