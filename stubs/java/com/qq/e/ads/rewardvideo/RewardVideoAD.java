// Stand-in for the GDT ad SDK's reward video: loads at once; show plays a placeholder over the activity and rewards it.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.AdStandIn;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> loaded = true, listener::onADLoad, listener::onVideoCached);
    }

    public void showAD(Activity activity) {
        shown = true;
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", UUID.randomUUID().toString());
        AdStandIn.showFull(activity, "GDT reward video ad", AdStandIn.GDT, listener::onADShow, listener::onADExpose,
                listener::onVideoComplete, () -> listener.onReward(reward), listener::onADClose);
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
