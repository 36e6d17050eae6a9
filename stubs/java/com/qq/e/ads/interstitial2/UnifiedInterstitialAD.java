// Stand-in for the GDT ad SDK's interstitial and full-screen video ad: loads at once, shows a placeholder over the activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.AdStandIn;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> loaded = true, listener::onADReceive, listener::onRenderSuccess);
    }

    public void loadFullScreenAD() {
        AdStandIn.post(() -> loaded = true, listener::onADReceive, listener::onVideoCached, listener::onRenderSuccess);
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        show(activity, "GDT interstitial ad");
    }

    public void showFullScreenAD(Activity activity) {
        show(activity, "GDT fullscreen video ad");
    }

    private void show(Activity activity, String label) {
        loaded = false;
        AdStandIn.showFull(activity, label, AdStandIn.GDT, listener::onADOpened, listener::onADExposure, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
        }, listener::onADClosed);
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void close() {
    }

    public void destroy() {
        loaded = false;
    }
}
