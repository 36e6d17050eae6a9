// Stand-in for the GDT ad SDK's banner: loads at once, shows a placeholder, reports exposure when on screen.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.AdStandIn;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        addView(AdStandIn.view(activity, "GDT banner ad", AdStandIn.GDT));
        AdStandIn.onShown(this, listener::onADExposure);
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            loaded = true;
            listener.onADReceive();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        loaded = false;
    }
}
