// Stand-in for the Kuaishou ad SDK's interstitial ad: show plays a placeholder over the activity, then closes.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdStandIn;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        AdStandIn.showFull(activity, "Kuaishou interstitial ad", AdStandIn.KS, l::onAdShow, l::onVideoPlayStart, l::onVideoPlayEnd,
                l::onAdClosed, l::onPageDismiss);
    }
}
