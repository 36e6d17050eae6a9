// Stand-in for the Kuaishou ad SDK's splash ad: its view is a placeholder that shows and then ends.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onSkippedAd();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        AdStandIn.post(listener::onAdShowStart, listener::onAdShowEnd);
        return AdStandIn.view(context, "Kuaishou splash ad", AdStandIn.KS);
    }
}
