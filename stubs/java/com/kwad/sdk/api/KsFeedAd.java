// Stand-in for the Kuaishou ad SDK's feed ad: a placeholder view that reports its show when on screen.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public View getFeedView(Context context) {
        return AdStandIn.onShown(AdStandIn.view(context, "Kuaishou feed ad", AdStandIn.KS), () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
