/*
 * Wraps an ad SDK behind one shared instance that starts the SDK and loads, preloads and shows
 * banner, splash, interstitial, native, fullscreen video and rewarded video ads. Each ad type gets
 * a position key from the SDK config by a small number and builds an SDK ad object with an inner
 * listener. That listener logs events and forwards some of them to the caller's listener. Native,
 * fullscreen and reward ads can be preloaded; with preload on, closing one starts the next
 * preload, and the show calls fall back to a direct load when nothing is ready. The fullscreen and
 * reward paths also keep a shared listener field that the show call sets, and the reward path
 * keeps flags so each show reports its close at most once.
 */
package com.hx.currency.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.hx.currency.HXCurrencySDK;
import com.qq.e.o.HXADConfig;
import com.qq.sdk.ads.v2.HXSdk;
import com.qq.e.o.ads.v2.ads.banner.BannerAD;
import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.ads.nativ.NativeAD;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.ads.splash.SplashAD;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoAD;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.ads.video.RewardVideoAD;
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.data.model.RewardInfo;
import com.qq.e.o.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one current ad object per type in the fields below. Creating a new one replaces the field,
 * and only the banner and interstitial paths destroy the previous object first.
 */
public class ADUtil {
    private BannerAD bannerAD;
    private NativeAD nativeAD;
    private InterstitialAD interstitialAD;
    private FullscreenVideoAD fullscreenVideoAD;
    private RewardVideoAD rewardVideoAD;
    /**
     * Read when each callback fires, so it gets events from whichever fullscreen ad raises them. A
     * null listener passed to showFullscreenVideoAD leaves the previous value in place.
     */
    private OnFullscreenVideoADListener fullscreenListener;
    /**
     * Cleared at the start of each reward show and set only on the preloaded branch, so a direct
     * load reports through its own per-call listener instead.
     */
    private OnRewardVideoADListener rewardListener;
    private boolean rewardClosed;
    /**
     * Turned on by each showRewardVideoAD and never turned off in this class; until the first
     * show, a close does not reach onClosed.
     */
    private boolean rewardPending = false;
    /**
     * Cleared by each showRewardVideoAD and set once onClosed has been delivered, so a second
     * close event for the same show is ignored.
     */
    private boolean rewardCallbackSent = false;
    public static int NATIVE_AD_TYPE_UP_IMAGE;

    public ADUtil(){}

    private static final class SingletonHolder{
        static final ADUtil INSTANCE = new ADUtil();
    }

    /**
     * The JVM initializes the holder class once, on the first call here, which builds the instance
     * lazily. The constructor is public, so other instances with their own separate state can
     * still be created.
     */
    public static ADUtil getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sdk初始化
     *
     * @param context       上下文
     * @param hxAppId       平台AppId
     * @param chId          渠道Id
     * @param cpIdType      二级渠道ID
     * @param isDebug       是否开启调试模式
     * @param isLog         是否开启日志
     */
    public void initSDK(Context context, String hxAppId, String chId, String cpIdType, boolean isDebug, boolean isLog) {
        // Delegates with retry set to true.
        initSDK(context, hxAppId, chId, cpIdType, isDebug, isLog, true);
    }

    /**
     * Sdk初始化
     *
     * @param context       上下文
     * @param hxAppId       平台AppId
     * @param chId          渠道Id
     * @param cpIdType         二级渠道ID
     * @param isDebug       是否开启调试模式
     * @param isLog         是否开启日志
     */
    public void initSDK(Context context, String hxAppId, String chId, String cpIdType, boolean isDebug, boolean isLog, boolean retry) {
        // The debug and logging flags go into the config before HXSdk.initSDK runs, so they are
        // already set during initialization.
        HXADConfig.setDEBUG(isDebug);
        HXADConfig.setLogger(isLog);
        // Goes straight to android.util.Log at error level, so it is written whatever isLog says.
        Log.e("ADUtil", "hxAppId: " + hxAppId + ", chId: " + chId + ", cpId: " + cpIdType + ", isLog: " + isLog + ", isDebug: " + isDebug);
        HXSdk.initSDK(context, hxAppId, chId, cpIdType, retry);
    }

    public void supportMultiProcess(boolean isSs) {
        HXADConfig.supportMultiProcess(isSs);
    }

    public void useTextureView(boolean isSupport) {
        HXADConfig.useTextureView(isSupport);
    }

    /**
     * Loads a native ad with no container and hands its view to listener on success. Failures are
     * only logged, so listener hears nothing then. The ad is not stored in the nativeAD field, so
     * the two-argument showNativeAD cannot show it.
     */
    public void loadNativeAd(Activity activity, int width, int height, int adType, InterfaceNativeADLoad listener) {
        // Builds the position number by putting 4 in front of the type digits: adType 2 gives "42"
        // and so 42, and adType 10 gives 410. A negative type gives a string such as "4-1", which
        // parseInt rejects with NumberFormatException.
        int adId = Integer.parseInt("4".concat(String.valueOf(adType)));
        NativeAD nativeAD1 = new NativeAD(activity, HXADConfig.getAicsKey(activity, adId), null,
                width, height, adType, new NativeADListener() {

            @Override
            public void onPreload() {
                Log.e("ADUtil", "NativeAD onPreload");
            }

            @Override
            public void onSuccess(int action, View view) {
                // Called without a null check, so listener must be non-null.
                listener.success(view);
            }

            @Override
            public void onADClicked(AdLogInfo info) {
                Log.e("ADUtil", "NativeAD onADClicked");
            }

            @Override
            public void onADClosed(AdLogInfo info) {
                Log.e("ADUtil", "NativeAD onADClosed");
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                Log.e("ADUtil", "NativeAD onADPresent");
            }

            @Override
            public void onFailed(int i, AdError adError) {
                Log.e("ADUtil", "NativeAD onFailed, eCode=" + adError.getErrorCode()
                        + " msg:" + adError.getErrorMsg());
            }
        }, false);
        nativeAD1.loadAD();
    }

    public interface InterfaceNativeADLoad{
        void success(View view);
    }

    public void showNativeAD(Activity activity, ViewGroup contentView) {
        // This reads the ad made by the last eight-argument showNativeAD call, and does nothing
        // before there is one. If that ad has not been preloaded, it starts a load instead of
        // showing.
        if (nativeAD == null) {
            return;
        }
        if (nativeAD.isPreloaded()) {
            nativeAD.showAD(activity, contentView);
        } else {
            nativeAD.loadAD();
        }
    }

    /**
     * Delegates with a null listener and, through the next overload, with showClose set to true.
     */
    public void showNativeAD(Activity activity, ViewGroup contentView, int width, int height, int adType, boolean isPreload) {
        showNativeAD(activity, contentView, width, height, adType, isPreload, null);
    }

    public void showNativeAD(Activity activity, ViewGroup contentView, int width, int height, int adType, boolean isPreload, OnNativeVideoADListener listener) {
        showNativeAD(activity, contentView, width, height, adType, isPreload, true, listener);
    }

    /**
     * Position key 7. The previous fullscreen ad in the field is replaced without being destroyed.
     */
    private void createFullscreenVideoAD(Activity activity, FullscreenVideoADListener listener) {
        String FULLSCREEN_VIDEO_POS_ID = HXADConfig.getAicsKey(activity,7);
        fullscreenVideoAD = new FullscreenVideoAD(activity, FULLSCREEN_VIDEO_POS_ID, listener);
    }

    /**
     * Replaces the nativeAD field with a new ad bound to contentView, then preloads or loads it.
     * That field is what the two-argument showNativeAD later shows or reloads.
     */
    public void showNativeAD(Activity activity, ViewGroup contentView, int width, int height,
                             int adType, boolean isPreload, boolean showClose, OnNativeVideoADListener listener) {
        // Same position number as in loadNativeAd: "4" followed by the adType digits.
        int adId = Integer.parseInt("4".concat(String.valueOf(adType)));
        nativeAD = new NativeAD(activity, HXADConfig.getAicsKey(activity, adId), contentView,
                width, height, adType, new NativeADListener() {

            @Override
            public void onPreload() {
            }

            @Override
            public void onSuccess(int action, View view) {
                Log.e("ADUtil", "AdManager Native show Success");
                // render runs only when a listener was given, so without one the view is neither
                // passed on nor rendered here. It reads the field when the callback fires, so if
                // another call has replaced the field by then, the newer ad is the one rendered.
                if (null != listener) {
                    listener.onShow(view);
                    nativeAD.render();
                }
            }

            @Override
            public void onADClicked(AdLogInfo info) {
                if (null != listener) {
                    listener.onClick();
                }
            }

            @Override
            public void onADClosed(AdLogInfo info) {
                Log.w("ADUtil", "NativeAD onADClosed");
                // The next preload goes through the six-argument overload, which passes no
                // listener. That new ad replaces the field and reports to nobody, while the
                // current listener still gets onClosed below.
                if (isPreload) {
                    showNativeAD(activity, contentView, width, height, adType, true);
                }
                if (null != listener) {
                    listener.onClosed();
                }
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                if (null != listener) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailed(int i, AdError adError) {
                Log.e("ADUtil", "adError -> " + adError.getErrorMsg());
                if (null != listener) {
                    listener.onError();
                }
            }
        }, showClose);
        if (isPreload) {
            nativeAD.preloadAD();
        } else {
            nativeAD.loadAD();
            Log.e("ADUtil", "开始加载原生广告");
        }
    }

    /**
     * 初始化全屏广告
     */
    public void loadFullscreenVideoAD(Activity activity, boolean isPreload) {
        loadFullscreenVideoAD(activity, isPreload, null);
    }

    /**
     * Creates a new fullscreen ad and preloads or loads it. Its events reach the listener given
     * here, which is captured for this ad only, and also the shared fullscreenListener field.
     */
    public void loadFullscreenVideoAD(Activity activity, boolean isPreload, OnFullscreenVideoADListener listener) {
        createFullscreenVideoAD(activity, new FullscreenVideoADListener() {
            @Override
            public void onPreload() {
                Log.i("ADUtil", "FullscreenVideoAD onPreload");
            }

            @Override
            public void onSuccess(int action) {
            }

            @Override
            public void onADLoad() {
                Log.i("ADUtil", "FullscreenVideoAD onADLoad");
            }

            // Failures are forwarded for preloads and direct loads alike, unlike on the reward
            // path.
            @Override
            public void onFailed(int i, AdError adError) {
                Log.i("ADUtil", "FullscreenVideoAD onFailed, eCode=" + adError.getErrorCode()
                        + " msg:" + adError.getErrorMsg());
                if (null != listener) {
                    listener.onFailed(i, adError);
                }

                // fullscreenListener is set in showFullscreenVideoAD and cleared there when it falls
                // back to a direct load; until then it keeps getting events from every later ad.
                if (null != fullscreenListener) {
                    fullscreenListener.onFailed(i, adError);
                }
            }

            @Override
            public void onADShow() {
                Log.i("ADUtil", "FullscreenVideoAD onADShow");
            }

            @Override
            public void onADClicked(AdLogInfo info) {
                Log.i("ADUtil", "FullscreenVideoAD onADClicked");
            }

            @Override
            public void onVideoCached(AdLogInfo info) {
                Log.i("ADUtil", "FullscreenVideoAD onVideoCached");
            }

            @Override
            public void onVideoComplete(AdLogInfo info) {
                Log.i("ADUtil", "FullscreenVideoAD onVideoComplete");
            }

            @Override
            public void onADClosed(AdLogInfo info) {
                Log.i("ADUtil", "FullscreenVideoAD onADClosed");
                if (null != listener) {
                    listener.onClosed();
                }
                if (null != fullscreenListener) {
                    fullscreenListener.onClosed();
                }
                // The reload passes no listener, so the next ad reports only through
                // fullscreenListener.
                if (isPreload) {
                    loadFullscreenVideoAD(activity, true);
                }
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                Log.i("ADUtil", "FullscreenVideoAD onADExpose");
            }

            @Override
            public void onSkippedVideo(AdLogInfo info) {
                Log.i("ADUtil", "FullscreenVideoAD onSkippedVideo");
            }
        });
        if (isPreload) {
            fullscreenVideoAD.preloadAD();
        } else {
            fullscreenVideoAD.loadAD();
        }
    }

    /**
     * 全屏广告
     */
    public void showFullscreenVideoAD(Activity activity) {
        this.showFullscreenVideoAD(activity, null);
    }

    /**
     * Needs an earlier loadFullscreenVideoAD call, since fullscreenVideoAD is read without a null
     * check. With a ready ad, a non-null listener goes into the shared field and the ad is shown.
     */
    public void showFullscreenVideoAD(Activity activity, OnFullscreenVideoADListener listener) {
        if (fullscreenVideoAD.isPreloaded()) {
            if (null != listener) {
                fullscreenListener = listener;
            }
            fullscreenVideoAD.showAD(activity);
        } else {
            // Clearing the field stops older ads from reporting to a previous listener. The direct
            // load gets listener as its own per-call listener and, with isPreload false, starts no
            // new preload after it closes.
            fullscreenListener = null;
            this.loadFullscreenVideoAD(activity, false, listener);
        }
    }

    /**
     * Builds a splash ad for position key 3 inside contentView. The wrapper logs each event and
     * forwards it to listener, which may be null. The SplashAD object is not kept in a field.
     */
    public void showSplashAD(Activity activity, ViewGroup contentView, SplashADListener listener) {
         new SplashAD(activity, HXADConfig.getAicsKey(activity, 3), contentView, new SplashADListener() {
            @Override
            public void onADTimeOver(AdLogInfo info) {
                Log.e("ADUtil", "onADTimeOver...");
                if (null != listener) {
                    listener.onADTimeOver(info);
                }
            }

            @Override
            public void onADSkip(AdLogInfo info) {
                Log.e("ADUtil", "onADSkip...");
                if (null != listener) {
                    listener.onADSkip(info);
                }
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                Log.e("ADUtil", "onADPresent...");
                if (null != listener) {
                    listener.onADPresent(info);
                }
            }

            @Override
            public void onADClicked(AdLogInfo info) {
                Log.e("ADUtil", "onADClicked...");
                if (null != listener) {
                    listener.onADClicked(info);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("ADUtil", "onNoAD:");
                if (null != listener) {
                    listener.onNoAD(adError);
                }
            }
        });
    }

    /**
     * 初始化banner广告
     */
    public void showBannerAD(Activity activity, ViewGroup contentView, int bannerSizeType) {
        // Destroying any earlier banner first means this instance holds at most one banner at a
        // time.
        closeBannerAD();
        bannerAD = new BannerAD(activity, HXADConfig.getAicsKey(activity, 1), contentView, bannerSizeType, new BannerADListener() {
            @Override
            public void onSuccess(int action) {
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                Log.i("ADUtil", "BannerAD onADPresent");
            }

            @Override
            public void onFailed(int i, AdError adError) {
                Log.i("ADUtil", "BannerAD onFailed, eCode=" + adError.getErrorCode()
                        + " msg:" + adError.getErrorMsg());
            }

            @Override
            public void onADClicked(AdLogInfo info) {

                Log.i("ADUtil", "BannerAD onADClicked");
            }

            @Override
            public void onADClosed(AdLogInfo info) {
                Log.i("ADUtil", "BannerAD onADClosed");
                // closeBannerAD works on the field, so it destroys whichever banner is current
                // when this close event arrives.
                closeBannerAD();
            }
        });
        bannerAD.loadAD();
    }

    /**
     * 销毁banner
     */
    public void closeBannerAD() {
        // A second call finds the field null and does nothing.
        if (bannerAD != null) {
            bannerAD.destroy();
            bannerAD = null;
        }
    }

    /**
     * 初始化插屏广告
     */
    private void createInterstitialAD(Activity activity, InterstitialADListener listener) {
        // showInterstitialAD clears the field before calling here, so on that path this check
        // finds null.
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
        String CHA_JIN_POS_ID = HXADConfig.getAicsKey(activity,2);
        interstitialAD = new InterstitialAD(activity, CHA_JIN_POS_ID, listener);
    }

    public void showInterstitialAD(Activity activity) {
        showInterstitialAD(activity, null);
    }

    /**
     * Builds and loads a fresh interstitial on every call, with no preload step. listener.onShow
     * runs on the SDK's onSuccess; failures and timeouts are only logged.
     */
    public void showInterstitialAD(Activity activity, OnInterstitialADListener listener) {
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
        createInterstitialAD(activity, new InterstitialADListener() {
            @Override
            public void onPreload() {
                Log.i("ADUtil", "InterstitialAD onPreload");
            }

            @Override
            public void onSuccess(int action) {
                if (null != listener) {
                    listener.onShow();
                }
            }

            @Override
            public void onADReceive() {
                Log.i("ADUtil", "InterstitialAD onADReceive");
            }

            @Override
            public void onFailed(int i, AdError adError) {
                Log.i("ADUtil", "InterstitialAD onFailed, eCode=" + adError.getErrorCode()
                        + " msg:" + adError.getErrorMsg());
            }

            @Override
            public void onADTimeout() {
                Log.i("ADUtil", "InterstitialAD onADTimeout");
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                Log.i("ADUtil", "InterstitialAD onADPresent");
            }

            @Override
            public void onADClosed(AdLogInfo info) {
                Log.i("ADUtil", "InterstitialAD onADClose");
            }

            @Override
            public void onADClicked(AdLogInfo info) {
                Log.i("ADUtil", "InterstitialAD onADClicked");
            }
        });
        interstitialAD.loadAD();
    }

    /**
     * 创建激励视频
     */
    private void createRewardVideoAD(Activity activity, RewardVideoADListener listener) {
        // Position key 5. The previous reward ad is replaced without being destroyed.
        String REWARD_VIDEO_POS_ID = HXADConfig.getAicsKey(activity,5);
        rewardVideoAD = new RewardVideoAD(activity, REWARD_VIDEO_POS_ID, listener);
    }

    /**
     * 加载激励视频
     * @param isPreload 是否预加载
     */
    public void loadRewardVideoAD(Activity activity,boolean isPreload) {
        this.loadRewardVideoAD(activity,isPreload, null);
    }

    /**
     * 加载激励视频
     * @param isPreload 是否预加载
     * @param listener 激励广告监听
     */
    public void loadRewardVideoAD(Activity activity,boolean isPreload, OnRewardVideoADListener listener) {
        // Creates a new reward ad in the shared field and preloads or loads it. listener is
        // captured for this ad only, while rewardListener is read when each callback fires, so
        // both can be called for the same event.
        Log.e("ADUtil", "准备加载激励视频广告");
        createRewardVideoAD(activity, new RewardVideoADListener() {
            @Override
            public void onPreload() {
                Log.e("ADUtil", "RewardVideoAD onPreload");
            }

            @Override
            public void onSuccess(int action) {

            }

            @Override
            public void onADLoad() {
                Log.e("ADUtil", "RewardVideoAD onADLoad");
            }

            @Override
            public void onADShow() {
                Log.e("ADUtil", "广告展示，关闭Loading");
                // Each reward ad that is shown also pops a long toast on the activity passed to
                // this load.
                ToastUtil.showLong(activity, "完整观看视频才能获得相应红包奖励哦");
            }

            @Override
            public void onVideoCached(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onVideoCached: " + info.toString());
            }

            @Override
            public void onRewardVerify(RewardInfo rewardInfo, AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onRewardVerify: " + rewardInfo.toString() + info.toString());
            }

            @Override
            public void onVideoComplete(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onVideoComplete: " + info.toString());
            }

            @Override
            public void onADClosed(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onADClosed: " + info.toString());
                rewardClosed = true;
                // rewardPending says a show was requested and rewardCallbackSent blocks a repeat.
                // Example: after showRewardVideoAD, the first close sends onClosed and sets the
                // flag; a second close before the next show is skipped.
                if (rewardPending && !rewardCallbackSent) {
                    Log.e("ADUtil", "reward onClose by onADClosed");
                    
                    // Only logs when both listeners are set; both are still called below.
                    if (null != listener && null != rewardListener) {
                        Log.e("ADUtil","reward error");
                    }

                    if (null != listener) {
                        // The order id comes from the close event's AdLogInfo.
                        listener.onClosed(info.getOrderId());
                    }
                    if (null != rewardListener) {
                        rewardListener.onClosed(info.getOrderId());
                    }
                    rewardCallbackSent = true;
                }
                // Preloaded ads chain: each close starts the next preload with no listener, so
                // that ad reports only through rewardListener.
                if(isPreload){
                    loadRewardVideoAD(activity,true);
                }
            }

            @Override
            public void onADPresent(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onADPresent: " + info.toString());
                if (null != listener) {
                    // The ecpm comes from the present event's AdLogInfo.
                    listener.onShow(info.getEcpm());
                }
                if (null != rewardListener) {
                    rewardListener.onShow(info.getEcpm());
                }
            }

            @Override
            public void onSkippedVideo(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onSkippedVideo");
                info.setAction(10);
            }

            @Override
            public void onReward(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onReward: " + info.toString());
                if (null != listener) {
                    listener.onReward();
                }
                if (null != rewardListener) {
                    rewardListener.onReward();
                }
            }

            @Override
            public void onADTimeout() {
                Log.e("ADUtil", "RewardVideoAD onADTimeout");
                // A preload's timeouts and failures are only logged. A direct load reports them to
                // both listeners, as does onFailed below.
                if(isPreload){
                    Log.e("ADUtil", "广告预加载超时");
                }else {
                    if (null != listener) {
                        listener.onTimeout();
                    }
                    if (null != rewardListener) {
                        rewardListener.onTimeout();
                    }
                }
            }

            @Override
            public void onFailed(int i, AdError adError) {
                Log.e("ADUtil", "RewardVideoAD onFailed, eCode=" + adError.getErrorCode()
                        + " msg:" + adError.getErrorMsg());
                if(isPreload){
                    Log.e("ADUtil", "广告预加载失败");
                }else {
                    if (null != listener) {
                        listener.onFailed(i, adError);
                    }
                    if (null != rewardListener) {
                        rewardListener.onFailed(i, adError);
                    }
                }
            }

            @Override
            public void onADClicked(AdLogInfo info) {
                Log.e("ADUtil", "RewardVideoAD onADClicked: " + info.toString());
            }
        });

        if(isPreload){
            rewardVideoAD.preloadAD();
        }else {
            rewardVideoAD.loadAD();
        }
    }

    /**
     * 显示激励视频
     */
    public void showRewardVideoAD(String missionAward,Activity activity) {
        // Passes the amount "-1", so the ad gets no reward params, and passes no listener.
        rewardListener = null;
        this.showRewardVideoAD(missionAward,"-1",activity, null);
    }

    /**
     * 显示激励视频
     */
    public void showRewardVideoAD(String missionAward, Activity activity, OnRewardVideoADListener listener) {
        this.showRewardVideoAD(missionAward,"-1",activity, listener);
    }

    /**
     * 显示激励视频（带激励参数）
     * @param rewardName 奖励名称
     * @param rewardAmount 奖励数量（若无固定数量，请传-1）
     */
    public void showRewardVideoAD(String rewardName, String rewardAmount, Activity activity, OnRewardVideoADListener listener) {
        // Shows a ready reward ad or, if none is preloaded, loads one directly. Either way the
        // chosen ad gets reward params built from the user id and the given name and amount.
        // rewardAmount must be non-null, because equals is called on it.
        Log.i("ADUtil", "showRewardVideoAD");
        
        // 重置状态
        rewardCallbackSent = false;
        // Each show re-arms the once-only close report made in onADClosed of loadRewardVideoAD.
        rewardPending = true;
        // Cleared so a listener from an earlier show stops getting events. It is set again only
        // when a preloaded ad is shown; the direct load uses listener as its own per-call
        // listener.
        rewardListener = null;
        
        // 设置激励参数
        Map<String, String> rewardParams = new HashMap<>();
        rewardParams.put("user_id", HXCurrencySDK.getInstance().getUserId());
        rewardParams.put("reward_name", rewardName);
        rewardParams.put("reward_amount", rewardAmount);
        rewardParams.put("reward_extra", "1");
        // The parameters go to the ad that is shown or newly loaded below. An amount of "-1" sends
        // null instead of the map, which means no reward parameters are set.
        
        // 检查广告是否已预加载
        if (rewardVideoAD != null && rewardVideoAD.isPreloaded()) {
            // 广告已预加载，立即展示
            if (null != listener) {
                rewardListener = listener;
            }
            Log.e("ADUtil", "预加载成功，直接显示激励视频");
            // Example: an amount of "100" sends the four-entry map with reward_amount "100" and
            // reward_extra "1".
            rewardVideoAD.setRewardParams(rewardAmount.equals("-1")? null: rewardParams);
            rewardVideoAD.showAD(activity);
        } else {
            // 广告未预加载，重新加载
            Log.e("ADUtil", "预加载失败，直接加载激励视频");
            this.loadRewardVideoAD(activity, false, listener);
            // loadRewardVideoAD has just put a new ad in the field, so the params land on that ad
            // after its load has already started.
            getRvAd().setRewardParams(rewardAmount.equals("-1")? null: rewardParams);
        }
    }

    /**
     * 获取激励视频广告
     */
    public RewardVideoAD getRvAd() {
        // Null until the first reward load creates an ad.
        return rewardVideoAD;
    }

    /**
     * 是否开启广告
     */
    public boolean getHxAdOpen() {
        // Reads the flag from the SDK config on each call.
        return HXADConfig.isAdOpen();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. The preload then runs on a later pass of that thread's message
     * loop, not inline.
     */
    public void preloadVideoAd(Activity activity) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadRewardVideoAD(activity,true);
            }
        });
    }

    /**
     * Gets closes and failures only; shows and clicks are not reported through it.
     */
    public interface OnFullscreenVideoADListener {
        void onClosed();

        void onFailed(int i, AdError adError);
    }

    public interface OnInterstitialADListener {
        void onShow();
    }

    /**
     * onClosed comes at most once per showRewardVideoAD, and onTimeout and onFailed come only from
     * direct loads, not preloads.
     */
    public interface OnRewardVideoADListener {
        void onShow(double ecpm);

        void onClosed(String orderId);

        void onReward();

        void onTimeout();

        void onFailed(int i, AdError adError);
    }

    /**
     * onShow passes the loaded view and is followed by render; onSuccess comes when the ad is
     * presented.
     */
    public interface OnNativeVideoADListener {

        void onShow(View contentView);

        void onClick();

        void onError();

        void onClosed();

        void onSuccess();
    }
}
