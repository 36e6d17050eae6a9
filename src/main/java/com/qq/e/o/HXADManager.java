package com.qq.e.o;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.banner.BannerAD;
import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoAD;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.ads.video.RewardVideoAD;
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.data.model.RewardInfo;
import com.qq.e.o.game.interfaces.HXADInterfaceFullscreen;
import com.qq.e.o.game.interfaces.HXADInterfaceInsert;
import com.qq.e.o.game.interfaces.HXADInterfaceReward;

/**
 * The ads of the game center (HXADGameH5) with the game interfaces. The position comes from the
 * config by ad type and componentType (2: the game positions).
 */
public class HXADManager {
    private static final HXADManager instance = new HXADManager();

    public static HXADManager getInstance() {
        return instance;
    }

    /** Builds and preloads a fullscreen video. */
    public FullscreenVideoAD loadFullScreenAD(Activity activity, final HXADInterfaceFullscreen listener, int componentType) {
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, null, new FullscreenVideoADListener() {
            @Override public void onSuccess(int index) { listener.onSuccess(); }
            @Override public void onFailed(int index, AdError error) { listener.onFailed(index, error); }
            @Override public void onADClosed(AdLogInfo ai) { listener.onADClosed(); }
            @Override public void onADLoad() { }
            @Override public void onADShow() { }
            @Override public void onADPresent(AdLogInfo ai) { }
            @Override public void onADClicked(AdLogInfo ai) { listener.onClicked(); }
            @Override public void onVideoCached(AdLogInfo ai) { }
            @Override public void onVideoComplete(AdLogInfo ai) { }
            @Override public void onSkippedVideo(AdLogInfo ai) { }
            @Override public void onPreload() { }
        }, componentType);
        ad.preloadAD();
        return ad;
    }

    /** Builds and preloads a reward video. */
    public RewardVideoAD loadRewardAD(Activity activity, final HXADInterfaceReward listener, int componentType) {
        RewardVideoAD ad = new RewardVideoAD(activity, null, new RewardVideoADListener() {
            @Override public void onADLoad() { }
            @Override public void onSuccess(int index) { listener.onSuccess(); }
            @Override public void onFailed(int index, AdError error) { listener.onFailed(index, error); }
            @Override public void onADPresent(AdLogInfo logInfo) { }
            @Override public void onVideoCached(AdLogInfo logInfo) { }
            @Override public void onADShow() { }
            @Override public void onADClicked(AdLogInfo logInfo) { listener.onClicked(); }
            @Override public void onReward(AdLogInfo logInfo) { listener.onReward(); }
            @Override public void onRewardVerify(RewardInfo rewardInfo, AdLogInfo logInfo) { }
            @Override public void onVideoComplete(AdLogInfo logInfo) { }
            @Override public void onADClosed(AdLogInfo logInfo) { listener.onADClosed(); }
            @Override public void onPreload() { }
            @Override public void onSkippedVideo(AdLogInfo logInfo) { }
            @Override public void onADTimeout() { listener.onFailed(-1, new AdError(200004, "time out.")); }
        }, componentType);
        ad.preloadAD();
        return ad;
    }

    /** Builds a banner in container and loads it. */
    public BannerAD loadBannerAD(Activity activity, ViewGroup container, int bannerSize, final HXADInterfaceInsert listener, int componentType) {
        BannerAD ad = new BannerAD(activity, null, container, bannerSize, new BannerADListener() {
            @Override public void onSuccess(int index) { listener.onSuccess(); }
            @Override public void onFailed(int index, AdError adError) { listener.onFailed(index, adError); }
            @Override public void onADClicked(AdLogInfo logInfo) { listener.onClicked(); }
            @Override public void onADPresent(AdLogInfo logInfo) { }
            @Override public void onADClosed(AdLogInfo logInfo) { listener.onADClosed(); }
        }, componentType);
        ad.loadAD();
        return ad;
    }

    /** Loads an interstitial, which shows once loaded. */
    public void showInsertAD(Activity activity, final HXADInterfaceInsert listener, int componentType) {
        new InterstitialAD(activity, null, new InterstitialADListener() {
            @Override public void onADPresent(AdLogInfo logInfo2) { }
            @Override public void onADClicked(AdLogInfo logInfo2) { listener.onClicked(); }
            @Override public void onADClosed(AdLogInfo logInfo2) { listener.onADClosed(); }
            @Override public void onSuccess(int index) { listener.onSuccess(); }
            @Override public void onPreload() { }
            @Override public void onFailed(int index, AdError adError) { listener.onFailed(index, adError); }
            @Override public void onADReceive() { }
            @Override public void onADTimeout() { listener.onFailed(-1, new AdError(200004, "time out.")); }
        }, componentType).loadAD();
    }
}
