// Stand-in for the Pangle ad SDK's reward video ad: show plays a placeholder over the activity, grants the reward, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import standin.AdStandIn;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    private final MediationRewardManager mediationManager = new MediationRewardManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Bundle extra = new Bundle();
        extra.putInt("reward_extra_key_error_code", 0);
        extra.putString("reward_extra_key_error_msg", "");
        RewardAdInteractionListener l = listener;
        AdStandIn.showFull(activity, "Pangle reward video ad", AdStandIn.PANGLE, l::onAdShow, l::onVideoComplete, () -> {
            l.onRewardVerify(true, 1, "", 0, "");
            l.onRewardArrived(true, 0, extra);
        }, l::onAdClose);
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }
}
