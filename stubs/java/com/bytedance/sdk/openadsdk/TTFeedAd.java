// Stand-in for the Pangle mediation feed ad: a placeholder view that renders at once and reports its show when on screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import standin.AdStandIn;

public class TTFeedAd {
    private final View view;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private MediationExpressRenderListener listener;

    TTFeedAd(Context context) {
        view = AdStandIn.onShown(AdStandIn.view(context, "Pangle feed ad", AdStandIn.PANGLE), () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
