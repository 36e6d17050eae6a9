// Stand-in for the Kuaishou ad SDK's reward video ad: show plays a placeholder over the activity, grants the reward, then dismisses.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

import standin.AdStandIn;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return 0;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        AdStandIn.showFull(activity, "Kuaishou reward video ad", AdStandIn.KS, l::onVideoPlayStart, l::onVideoPlayEnd,
                l::onRewardVerify, l::onPageDismiss);
    }
}
