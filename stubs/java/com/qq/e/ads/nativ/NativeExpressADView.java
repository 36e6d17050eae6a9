// Stand-in for the GDT ad SDK's native express ad view: a placeholder that renders at once and reports exposure when on screen.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.AdStandIn;

public class NativeExpressADView extends FrameLayout {
    /** The ad's material; the placeholder is an image ad (pattern 1), not a video (2). */
    public static class BoundData {
        public int getAdPatternType() {
            return 1;
        }
    }

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdStandIn.view(context, "GDT native ad", AdStandIn.GDT));
        AdStandIn.onShown(this, () -> listener.onADExposure(this));
    }

    public void render() {
        AdStandIn.post(() -> listener.onRenderSuccess(this));
    }

    public boolean isValid() {
        return !destroyed;
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        destroyed = true;
    }
}
