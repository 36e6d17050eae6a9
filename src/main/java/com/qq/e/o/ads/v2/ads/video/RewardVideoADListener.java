/*
 * Callback set through which ad delegates report back by slot index and through which
 * RewardVideoAD forwards ad events to the app's listener.
 */
package com.qq.e.o.ads.v2.ads.video;

import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.data.model.RewardInfo;

public interface RewardVideoADListener {

    public void onADLoad();

    /**
     * index is the delegate's slot in the arrays that buildAds creates.
     */
    public void onSuccess(int index);

    public void onFailed(int index, AdError error);

    public void onADPresent(AdLogInfo logInfo);

    public void onVideoCached(AdLogInfo logInfo);

    public void onADShow();

    public void onADClicked(AdLogInfo logInfo);

    public void onReward(AdLogInfo logInfo);

    public void onRewardVerify(RewardInfo rewardInfo, AdLogInfo logInfo);

    public void onVideoComplete(AdLogInfo logInfo);

    public void onADClosed(AdLogInfo logInfo);

    public void onPreload();

    public void onSkippedVideo(AdLogInfo logInfo);

    public void onADTimeout();
}
