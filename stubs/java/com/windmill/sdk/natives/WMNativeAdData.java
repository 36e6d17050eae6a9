// Stand-in for the WindMill ad SDK's native express ad: a placeholder view that renders at once and reports exposure when on screen.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import standin.AdStandIn;

public class WMNativeAdData {
    public interface NativeAdInteractionListener {
        void onADError(AdInfo adInfo, WindMillError error);

        void onADExposed(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADClicked(AdInfo adInfo);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private final AdInfo info = new AdInfo();
    private final View view;
    private NativeAdInteractionListener listener;

    WMNativeAdData(Context context) {
        view = AdStandIn.onShown(AdStandIn.view(context, "ToBid native ad", AdStandIn.WINDMILL), () -> {
            if (listener != null) {
                listener.onADExposed(info);
            }
        });
    }

    public boolean isExpressAd() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
    }

    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onADRenderSuccess(info, view, view.getWidth(), view.getHeight());
            }
        });
    }

    public void destroy() {
    }
}
