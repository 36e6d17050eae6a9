/*
 * Wraps a third-party ad SDK behind one process-wide object that initializes the SDK and shows
 * splash, banner, native, fullscreen-video, reward-video and four separate interstitial ads. Every
 * show method follows one pattern: if the matching SDK object is already preloaded it is shown at
 * once, otherwise a load method builds a fresh SDK object with an anonymous callback and starts a
 * direct load. Each callback closes over the activity, the preload flag and the listener passed to
 * the load; a second listener held in a field is set only on the preloaded show path. The static
 * flags isShowInterstitial and isShowRewardVideo are shared by all interstitial slots and the
 * reward flow, so an interstitial request is dropped while another interstitial or a reward video
 * is in progress. Close callbacks clear these flags and start a new preload, and the reward flow
 * reports onClosed only once both the close and a successful reward log have happened.
 */
package com.hx.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.hx.ad.dialog.BaseAdDialogLoading;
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
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton reached through getInstance. Apart from TAG and the three static counters and flags,
 * all state lives in instance fields that are read and changed both by the public calls and by the
 * SDK callbacks they register.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Current banner. showBannerAD destroys and replaces it, and the banner's own close callback
     * destroys it and sets it back to null.
     */
    private BannerAD bannerAD;
    /**
     * Four independent interstitial slots. Slot n is rebuilt by getInterstitialADn from innerIdn,
     * and the previous object in that slot is destroyed first.
     */
    private InterstitialAD iad, iad2, iad3, iad4;
    /**
     * Per-slot listener used when a preloaded interstitial is shown. Every showInterstitialADn
     * call resets it to null, and only the preloaded branch sets it again, so on the load branch
     * callbacks reach the caller through the closure instead.
     */
    private OnInterstitialADListener iadListener, iadListener2, iadListener3, iadListener4;
    /**
     * Replaced on every loadFullscreenVideoAD call. showFullscreenVideoAD dereferences it
     * directly, so a load or preload has to run before the first show.
     */
    private FullscreenVideoAD fvAd;
    /**
     * Assigned only when a preloaded fullscreen video is shown with a non-null listener. It is
     * never reset here, so it keeps receiving close and failure callbacks until another non-null
     * listener replaces it.
     */
    private OnFullscreenVideoADListener fvAdListener;
    private RewardVideoAD rvAd;
    /**
     * Listener for the preloaded reward path. Each five-argument showRewardVideoAD call clears it
     * and sets it again only when rvAd is already preloaded.
     */
    private OnRewardVideoADListener rvAdListener;
    private NativeAD nativeAD;
    /**
     * Ad keys for interstitial slots 1 to 4. They are read when the matching InterstitialAD is
     * constructed, so a change takes effect only at the next load of that slot.
     */
    public String innerId1 = "";
    public String innerId2 = "";
    public String innerId3 = "";
    public String innerId4 = "";
    /**
     * Set by each showInterstitialADn call before it shows or loads. It is cleared when an
     * interstitial closes, when a direct load times out, or when a load fails with any code except
     * 200013.
     */
    public static boolean isShowInterstitial = false; // 互斥广告显示标识
    /**
     * Set at the start of every five-argument showRewardVideoAD call. It is cleared only on reward
     * close, or on failure or timeout of a direct reward load. While it is true, all four
     * showInterstitialADn methods return without doing anything.
     */
    public static boolean isShowRewardVideo = false; // 互斥广告显示标识
    /**
     * Public shared counter that this class only ever sets to 0, on interstitial close and on any
     * interstitial failure other than code 200013.
     */
    public static int interAdCountTime = 0;
    /**
     * isRewardClosed, isRewardSendSus and isRewardCallBacked together gate the reward onClosed
     * callback. Each show resets them, the close event and the reward-log success each set one of
     * the first two, and whichever comes second fires onClosed and sets the third.
     */
    private boolean isRewardClosed = false;
    private boolean isRewardSendSus = false;
    private boolean isRewardCallBacked = false;
    /**
     * Created lazily by showLoading and dismissed and dropped by closeLoading. A dialog built for
     * one activity is reused by later showLoading calls until it is dropped.
     */
    private BaseAdDialogLoading dialogLoading = null;
    /**
     * Copied from the last showRewardVideoAD call, and read in onADShow to pick which toast text
     * to display.
     */
    private boolean isAdWeight = false;

    /**
     * The holder class is initialized by the JVM only on first access, so the single instance is
     * created lazily and exactly once without explicit locking.
     */
    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    private static final class AdManagerHolder {
        static final AdManager INSTANCE = new AdManager();
    }

    /**
     * 是否使用TextureView进行广告渲染
     *
     * @param isTextureView
     */
    public void useTextureView(boolean isTextureView) {
        HXADConfig.useTextureView(isTextureView);
    }

    /**
     * 是否支持多进程初始化
     *
     * @param isMultiProcess
     */
    public void supportMultiProcess(boolean isMultiProcess) {
        HXADConfig.supportMultiProcess(isMultiProcess);
    }

    /**
     * 初始化SDK，点击广告广告是否激活默认为true
     *
     * @param context
     * @param hxAppId hx平台应用id
     * @param chId    hx渠道id
     * @param cpId    hx创作者id
     * @param isDebug 是否打印日志（测试阶段建议开启，上线前需关闭）
     * @param isLog   是否开启日志上报（测试阶段建议开启，上线前需关闭）
     */
    public void initSDK(Context context, String hxAppId, String chId, String cpId, int versionCode, boolean isDebug, boolean isLog) {
        // Same as the full initSDK with isActiveReport set to true.
        initSDK(context, hxAppId, chId, cpId, versionCode, isDebug, isLog, true);
    }

    /**
     * 初始化SDK
     *
     * @param context
     * @param hxAppId       hx平台应用id
     * @param chId          hx渠道id
     * @param cpId          hx创作者id
     * @param isDebug       是否打印日志（测试阶段建议开启，上线前需关闭）
     * @param isLog         是否开启日志上报（测试阶段建议开启，上线前需关闭）
     * @param isActiveReport 是否广告激活上报
     */
    public void initSDK(Context context, String hxAppId, String chId, String cpId, int versionCode, boolean isDebug, boolean isLog, boolean isActiveReport) {
        // The global config flags are written before HXSdk.initSDK runs. Mediation is turned on
        // unconditionally, whatever the arguments are.
        HXADConfig.setDEBUG(isDebug);
        HXADConfig.setLogger(isLog);
        HXADConfig.setMediation(true);
        ILog.e("hxAppId: "+ hxAppId +", chId: "+ chId +", cpId: "+ cpId +", isLog: "+ isLog +", isDebug: "+ isDebug);
        HXSdk.initSDK(context, hxAppId, chId, cpId, isActiveReport);
    }

    /*=====================Native začátek=========================================*/
    public void showNativeAD(Activity activity, ViewGroup adContainer) {
        // nativeAD is created only by the eight-argument showNativeAD; before that this does
        // nothing. The activity and adContainer passed here are used only on the preloaded path;
        // loadAD keeps the container nativeAD was built with.
        if (nativeAD == null) {
            return;
        }
        // A preloaded ad is drawn into the container given here. Otherwise loadAD starts a fresh
        // load whose view is delivered through the onSuccess callback registered when nativeAD was
        // created.
        if (nativeAD.isPreloaded()) {
            nativeAD.showAD(activity, adContainer);
        } else {
            nativeAD.loadAD();
        }
    }

    /*=====================Native konec=========================================*/
    /*=====================Vollbildvideo-Anfang=========================================*/
    public void showFullscreenVideoAD(Activity activity) {
        // Passes a null listener, so a preloaded show keeps whatever fvAdListener already holds.
        showFullscreenVideoAD(activity, null);
    }

    public void showFullscreenVideoAD(Activity activity, OnFullscreenVideoADListener onFullscreenVideoADListener) {
        // Preloaded: store the listener (only if non-null) and show. Not preloaded: start a direct
        // load whose closure carries the listener. Because isPreload is false, no follow-up
        // preload happens after that ad closes.
        if (fvAd.isPreloaded()) {
            if (onFullscreenVideoADListener != null) {
                fvAdListener = onFullscreenVideoADListener;
            }
            fvAd.showAD(activity);
        } else {
            loadFullscreenVideoAD(activity, false, onFullscreenVideoADListener);
        }
    }

    /**
     * Clears the field listener and delegates with rewardAmount "-1", so no reward parameters are
     * attached to the ad.
     */
    public void showRewardVideoAD(Activity activity, String rewardName) {
        rvAdListener = null;
        showRewardVideoAD(activity, rewardName, null);
    }

    /**
     * The weight variant uses an empty reward name and amount "-1", so reward params are null and
     * only the toast text in onADShow differs.
     */
    public void showRewardVideoAD(Activity activity, boolean isAdWeight, OnRewardVideoADListener rvAdListener) {
        showRewardVideoAD(activity, "", "-1", isAdWeight, rvAdListener);
    }

    /**
     * Delegates with an empty reward name, which then falls through to amount "-1".
     */
    public void showRewardVideoAD(Activity activity, OnRewardVideoADListener onRewardVideoADListener) {
        showRewardVideoAD(activity, "", onRewardVideoADListener);
    }

    public void showRewardVideoAD(Activity activity, String rewardName, OnRewardVideoADListener onRewardVideoADListener) {
        showRewardVideoAD(activity, rewardName, "-1", onRewardVideoADListener);
    }


    /**
     * Forwards with isAdWeight false, which selects the normal reward toast in onADShow.
     */
    public void showRewardVideoAD(Activity activity, String rewardName, String rewardAmount, OnRewardVideoADListener onRewardVideoADListener) {
        showRewardVideoAD(activity, rewardName, rewardAmount, false, onRewardVideoADListener);
    }


    /**
     * 激励视频 已预加载时直接播放，否则展示Loading并加载广告
     *
     * @param activity
     * @param rewardName        奖励物品名称 （例如钻石、金币等）
     * @param rewardAmount      奖励物品数量 （例如钻石数量，金币数量等），-1 表示不设置奖励参数
     * @param onRewardVideoADListener 激励视频事件回调
     */
    public void showRewardVideoAD(Activity activity, String rewardName, String rewardAmount, boolean isAdWeight, OnRewardVideoADListener onRewardVideoADListener) {
        Log.i(TAG, "showRewardVideoAD");
        // Set before it is known whether an ad will load, so interstitials are blocked straight
        // away.
        isShowRewardVideo = true;
        // All three handshake flags start false for each show, so onClosed for this ad needs a
        // fresh close event and a fresh successful reward log.
        isRewardClosed = false;
        isRewardCallBacked = false;
        isRewardSendSus = false;
        this.isAdWeight = isAdWeight;
        // Normally exactly one of rvAdListener and the closure listener is non-null. On the
        // preloaded path the closure came from a preload with a null listener; on the load path
        // the field stays null. The "reward error" logs mark the case where both are set.
        rvAdListener = null;
        if (rvAd != null && rvAd.isPreloaded()) {
            // Parameters sent with the reward. The user id comes from HXCurrencySDK, and
            // reward_extra is always "1".
            Map<String, String> MAP_PARAMS = new HashMap<>();
            MAP_PARAMS.put("user_id", HXCurrencySDK.getInstance().getUserId());
            MAP_PARAMS.put("reward_name", rewardName);
            MAP_PARAMS.put("reward_amount", rewardAmount);
            MAP_PARAMS.put("reward_extra", "1");
            // getRvAd returns the same rvAd. With rewardAmount "-1" the params are null; with "10"
            // the map carries reward_amount "10". rewardAmount must be non-null here because
            // equals is called on it.
            getRvAd().setRewardParams(rewardAmount.equals("-1") ? null : MAP_PARAMS);
            if (onRewardVideoADListener != null) {
                rvAdListener = onRewardVideoADListener;
            }
            Log.e(TAG, "预加载成功，直接显示激励视频");
            rvAd.showAD(activity);
        } else {
            // The loading dialog appears only on this direct-load path. onADShow, onFailed or
            // onADTimeout of that load closes it.
            showLoading(activity);
            Log.e(TAG, "预加载失败，直接加载激励视频");
            // The caller's listener goes into the new callback closure, because rvAdListener was
            // cleared above and stays null on this path.
            loadRewardVideoAD(activity, false, onRewardVideoADListener);
        }
    }

    /**
     * Nothing is shown for a finishing activity. An existing dialog is reused rather than
     * recreated.
     */
    private void showLoading(Activity activity) {
        Log.e(TAG, "广告正在加载，展示广告Loading");
        if (activity.isFinishing()) {
            return;
        }
        if (dialogLoading == null) {
            dialogLoading = new BaseAdDialogLoading(activity);
        }
        dialogLoading.show();
    }

    /**
     * An empty or null message skips the toast, so the onADShow path only dismisses the dialog.
     * The dialog is dismissed and released only while the activity is still running.
     */
    private void closeLoading(String msg, Activity activity) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(activity, msg);
        }
        if (dialogLoading != null && !activity.isFinishing()) {
            dialogLoading.dismiss();
            dialogLoading = null;
        }
    }

    /**
     * Posting to the main looper lets this be called from any thread while the SDK object is still
     * built on the main thread. The preload's closure listener is null, so its callbacks reach
     * only rvAdListener.
     */
    public void preloadVideoAd(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadRewardVideoAD(activity, true);
            }
        });
    }

    /**
     * 获取广告是否开通
     * @return
     */
    public boolean getHxAdOpen() {
        return HXADConfig.isAdOpen();
    }

    /**
     * The splash object is not stored; its callback logs each event and forwards it to adListener
     * when that is non-null.
     */
    public void showSplashAD(Activity activity, ViewGroup adContainer, final SplashADListener adListener) {
        new SplashAD(activity, HXADConfig.getAicsKey(activity, 3), adContainer, new SplashADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD...");
                if (adListener != null) {
                    adListener.onNoAD(adError);
                }
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                // Splash is the only presentation here that passes true as the first argument of
                // jlShowCallback; every other ad type passes false.
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(true, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                Log.e(TAG, "onADPresent...");
                if (adListener != null) {
                    adListener.onADPresent(logInfo);
                }
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                Log.e(TAG, "onADClicked...");
                if (adListener != null) {
                    adListener.onADClicked(logInfo);
                }
            }

            @Override
            public void onADSkip(AdLogInfo logInfo) {
                // Skip and time-over events are only logged and reported through ADUtils, with no
                // JLUtils calls.
                Log.e(TAG, "onADSkip...");
                ADUtils.sendAdLog(logInfo);
                if (adListener != null) {
                    adListener.onADSkip(logInfo);
                }
            }

            @Override
            public void onADTimeOver(AdLogInfo logInfo) {
                Log.e(TAG, "onADTimeOver...");
                ADUtils.sendAdLog(logInfo);
                if (adListener != null) {
                    adListener.onADTimeOver(logInfo);
                }
            }
        });
    }

    public interface OnBaiduSplashADListener {
        void onJump();
    }

    /**
     * onShow carries the eCPM of the presented ad. onClosed fires only after both the close and a
     * successful reward log, so a viewer who closes without a reward gets no onClosed. onFailed
     * and onTimeout are delivered only for direct loads.
     */
    public interface OnRewardVideoADListener {

        void onShow(double ecpm);

        void onReward();

        void onClosed(String orderId);

        void onFailed(int eCode, AdError error);

        void onTimeout();

    }

    /*=====================Vollbildvideo–Ende=========================================*/
    /*=====================Zwischenanzeige Ad–Anfang=========================================*/
    public void showInterstitialAD(Activity activity) {
        // Shows slot 1 with no listener, so presentation and close go unreported to the caller.
        showInterstitialAD(activity, null);
    }

    public void showInterstitialAD(Activity activity, OnInterstitialADListener onInterstitialADListener) {
        // Returns silently, without calling any listener, while any interstitial slot or a reward
        // video is in progress. Because the flags are static and shared, at most one interstitial
        // show is under way across all four slots.
        if (isShowInterstitial || isShowRewardVideo) {
            return;
        }
        // Set before the load starts, so a second call made while this ad is still loading is
        // rejected by the guard above.
        isShowInterstitial = true;
        iadListener = null;
        if (iad != null && iad.isPreloaded()) {
            if (onInterstitialADListener != null) {
                iadListener = onInterstitialADListener;
            }
            iad.showAD(activity);
            Log.i(TAG, "InterstitialAD showAD");
        } else {
            // Direct load: the listener travels in the new closure, and iadListener stays null.
            loadInterstitialAD(activity, false, onInterstitialADListener);
        }
    }

    /**
     * Convenience form with a null closure listener, used by the close callback to preload the
     * next ad.
     */
    public void loadInterstitialAD(Activity activity, boolean isPreload) {
        loadInterstitialAD(activity, isPreload, null);
    }

    /**
     * Each call replaces iad with a new object tied to this callback. Calling it while an ad is on
     * screen destroys that ad's object first through getInterstitialAD.
     */
    public void loadInterstitialAD(Activity activity, boolean isPreload, OnInterstitialADListener onInterstitialADListener) {
        Log.e(TAG, "准备加载插屏广告");
        getInterstitialAD(activity, new InterstitialADListener() {

            @Override
            public void onPreload() {
                Log.i(TAG, "InterstitialAD onPreload");
            }

            @Override
            public void onSuccess(int eCode) {
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "InterstitialAD onADReceive");
            }

            // Both listeners are notified. Normally only one is set: the field for a preloaded
            // show, the closure for a direct load.
            @Override
            public void onADPresent(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                if (iadListener != null) {
                    iadListener.onShow(logInfo.getEcpm());
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onShow(logInfo.getEcpm());
                }
                Log.i(TAG, "InterstitialAD onADPresent");
                isShowInterstitial = true;
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                Log.i(TAG, "InterstitialAD onADClicked");
            }

            @Override
            public void onADTimeout() {
                // A timeout notifies listeners. A timeout of a direct load also clears
                // isShowInterstitial; interAdCountTime is left as it is.
                Log.i(TAG, "InterstitialAD onADTimeout");
                if (!isPreload) {
                    isShowInterstitial = false;
                }
                if (iadListener != null) {
                    iadListener.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }

            // Clears the shared state, notifies the listeners, then preloads a replacement. The
            // replacement destroys this iad while its own close callback is still running.
            @Override
            public void onADClosed(AdLogInfo logInfo) {
                ADUtils.sendAdLog(logInfo);
                // 插屏广告被关闭，预加载下一条
                isShowInterstitial = false;
                interAdCountTime = 0;
                if (iadListener != null) {
                    iadListener.onClosed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onClosed();
                }
                // The replacement is built with a null closure listener, so its events reach a
                // caller only through iadListener set by the next show.
                loadInterstitialAD(activity, true);
                Log.i(TAG, "InterstitialAD onADClose");
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 加载插屏广告失败
                Log.i(TAG, "InterstitialAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                // Code 200013 leaves isShowInterstitial and interAdCountTime as they were, so a
                // show in progress still blocks others. Any other code, for example a direct load
                // failing on request, clears the flag so the next show call can proceed.
                if (error.getErrorCode() != 200013) {
                    isShowInterstitial = false;
                    interAdCountTime = 0;
                }
                if (iadListener != null) {
                    iadListener.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }
        });
        // preloadAD only prepares the ad for a later showInterstitialAD, while loadAD is the path
        // for an immediate show.
        if (isPreload) {
            iad.preloadAD();
        } else {
            iad.loadAD();
        }
    }

    /**
     * onFailed is shared by load failures and timeouts, whether or not the flag was cleared.
     */
    public interface OnInterstitialADListener {

        /**
         * 在插屏广告展示的时候回调
         */
        void onShow(double ecpm);

        /**
         * 插屏广告关闭时回调
         */
        void onClosed();

        /**
         * 加载插屏广告失败或超时的时候回调
         */
        void onFailed();
    }

    /**
     * Destroying before re-creating keeps a single InterstitialAD per slot. innerId1 is read here,
     * at construction time.
     */
    private void getInterstitialAD(Activity activity, InterstitialADListener interstitialADListener) {
        if (iad != null) {
            iad.destroy();
            iad = null;
        }
        iad = new InterstitialAD(activity, innerId1, interstitialADListener);
    }

    /*=====================Zwischenanzeige Ad–Ende=========================================*/
    /*=====================Zwischenanzeige Ad2–Anfang=========================================*/
    public void showInterstitialAD2(Activity activity) {
        // Slot 2 with no listener.
        showInterstitialAD2(activity, null);
    }

    /**
     * Same flow as slot 1 with iad2, iadListener2 and innerId2. The guard uses the shared static
     * flags, so an interstitial in any slot blocks this one.
     */
    public void showInterstitialAD2(Activity activity, OnInterstitialADListener onInterstitialADListener) {
        if (isShowInterstitial || isShowRewardVideo) {
            return;
        }
        isShowInterstitial = true;
        iadListener2 = null;
        if (iad2 != null && iad2.isPreloaded()) {
            if (onInterstitialADListener != null) {
                iadListener2 = onInterstitialADListener;
            }
            iad2.showAD(activity);
            Log.i(TAG, "InterstitialAD showAD");
        } else {
            loadInterstitialAD2(activity, false, onInterstitialADListener);
        }
    }

    /**
     * Convenience form with a null closure listener, used to preload slot 2 after it closes.
     */
    public void loadInterstitialAD2(Activity activity, boolean isPreload) {
        loadInterstitialAD2(activity, isPreload, null);
    }

    /**
     * Mirrors loadInterstitialAD, building and driving iad2.
     */
    public void loadInterstitialAD2(Activity activity, boolean isPreload, OnInterstitialADListener onInterstitialADListener) {
        Log.e(TAG, "准备加载插屏广告2");
        getInterstitialAD2(activity, new InterstitialADListener() {

            @Override
            public void onPreload() {
                Log.i(TAG, "InterstitialAD onPreload");
            }

            @Override
            public void onSuccess(int eCode) {
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "InterstitialAD onADReceive");
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                if (iadListener2 != null) {
                    iadListener2.onShow(logInfo.getEcpm());
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onShow(logInfo.getEcpm());
                }
                Log.i(TAG, "InterstitialAD onADPresent");
                // Re-asserts the shared flag once slot 2 is on screen.
                isShowInterstitial = true;
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                Log.i(TAG, "InterstitialAD onADClicked");
            }

            @Override
            public void onADTimeout() {
                Log.i(TAG, "InterstitialAD onADTimeout");
                // As in slot 1, only a timeout of a direct load clears the shared flag; a preload
                // timeout leaves it unchanged.
                if (!isPreload) {
                    isShowInterstitial = false;
                }
                if (iadListener2 != null) {
                    iadListener2.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                ADUtils.sendAdLog(logInfo);
                // 插屏广告被关闭，预加载下一条
                isShowInterstitial = false;
                interAdCountTime = 0;
                if (iadListener2 != null) {
                    iadListener2.onClosed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onClosed();
                }
                // Preloads the next slot-2 ad with a null closure listener, which destroys the
                // iad2 that just closed.
                loadInterstitialAD2(activity, true);
                Log.i(TAG, "InterstitialAD onADClose");
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 加载插屏广告失败
                Log.i(TAG, "InterstitialAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                // Same 200013 exception as slot 1: that code leaves the shared flag and counter
                // untouched.
                if (error.getErrorCode() != 200013) {
                    isShowInterstitial = false;
                    interAdCountTime = 0;
                }
                if (iadListener2 != null) {
                    iadListener2.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }
        });
        if (isPreload) {
            iad2.preloadAD();
        } else {
            iad2.loadAD();
        }
    }

    /**
     * Destroys any previous slot-2 object and builds a new one keyed by innerId2.
     */
    private void getInterstitialAD2(Activity activity, InterstitialADListener interstitialADListener) {
        if (iad2 != null) {
            iad2.destroy();
            iad2 = null;
        }
        iad2 = new InterstitialAD(activity, innerId2, interstitialADListener);
    }

    /*=====================Interstitial Ads2–Ende=========================================*/
    /*=====================Interstitial Ads3–Anfang=========================================*/
    public void showInterstitialAD3(Activity activity) {
        // Slot 3 with no listener.
        showInterstitialAD3(activity, null);
    }

    /**
     * Slot 3 follows the same flow with iad3, iadListener3 and innerId3, and is blocked by the
     * same shared flags.
     */
    public void showInterstitialAD3(Activity activity, OnInterstitialADListener onInterstitialADListener) {
        if (isShowInterstitial || isShowRewardVideo) {
            return;
        }
        isShowInterstitial = true;
        iadListener3 = null;
        if (iad3 != null && iad3.isPreloaded()) {
            if (onInterstitialADListener != null) {
                iadListener3 = onInterstitialADListener;
            }
            iad3.showAD(activity);
            Log.i(TAG, "InterstitialAD showAD");
        } else {
            loadInterstitialAD3(activity, false, onInterstitialADListener);
        }
    }

    public void loadInterstitialAD3(Activity activity, boolean isPreload) {
        loadInterstitialAD3(activity, isPreload, null);
    }

    /**
     * Mirrors loadInterstitialAD, building and driving iad3.
     */
    public void loadInterstitialAD3(Activity activity, boolean isPreload, OnInterstitialADListener onInterstitialADListener) {
        Log.e(TAG, "准备加载插屏广告3");
        getInterstitialAD3(activity, new InterstitialADListener() {

            @Override
            public void onPreload() {
                Log.i(TAG, "InterstitialAD onPreload");
            }

            @Override
            public void onSuccess(int eCode) {
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "InterstitialAD onADReceive");
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                if (iadListener3 != null) {
                    iadListener3.onShow(logInfo.getEcpm());
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onShow(logInfo.getEcpm());
                }
                Log.i(TAG, "InterstitialAD onADPresent");
                isShowInterstitial = true;
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                Log.i(TAG, "InterstitialAD onADClicked");
            }

            @Override
            public void onADTimeout() {
                Log.i(TAG, "InterstitialAD onADTimeout");
                // Only a timeout of a direct load frees the shared flag.
                if (!isPreload) {
                    isShowInterstitial = false;
                }
                if (iadListener3 != null) {
                    iadListener3.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                ADUtils.sendAdLog(logInfo);
                // 插屏广告被关闭，预加载下一条
                isShowInterstitial = false;
                interAdCountTime = 0;
                if (iadListener3 != null) {
                    iadListener3.onClosed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onClosed();
                }
                // Preloads the next slot-3 ad after the close callback has run.
                loadInterstitialAD3(activity, true);
                Log.i(TAG, "InterstitialAD onADClose");
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 加载插屏广告失败
                Log.i(TAG, "InterstitialAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                // Code 200013 keeps the shared state unchanged; any other code resets it.
                if (error.getErrorCode() != 200013) {
                    isShowInterstitial = false;
                    interAdCountTime = 0;
                }
                if (iadListener3 != null) {
                    iadListener3.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }
        });
        if (isPreload) {
            iad3.preloadAD();
        } else {
            iad3.loadAD();
        }
    }

    /**
     * Destroys any previous slot-3 object and builds a new one keyed by innerId3.
     */
    private void getInterstitialAD3(Activity activity, InterstitialADListener interstitialADListener) {
        if (iad3 != null) {
            iad3.destroy();
            iad3 = null;
        }
        iad3 = new InterstitialAD(activity, innerId3, interstitialADListener);
    }

    /*=====================Interstitial Ads3–Ende=========================================*/
    /*=====================Interstitial Ads4–Anfang=========================================*/
    public void showInterstitialAD4(Activity activity) {
        // Slot 4 with no listener.
        showInterstitialAD4(activity, null);
    }

    /**
     * Slot 4 follows the same flow with iad4, iadListener4 and innerId4, and is blocked by the
     * same shared flags.
     */
    public void showInterstitialAD4(Activity activity, OnInterstitialADListener onInterstitialADListener) {
        if (isShowInterstitial || isShowRewardVideo) {
            return;
        }
        isShowInterstitial = true;
        iadListener4 = null;
        if (iad4 != null && iad4.isPreloaded()) {
            if (onInterstitialADListener != null) {
                iadListener4 = onInterstitialADListener;
            }
            iad4.showAD(activity);
            Log.i(TAG, "InterstitialAD showAD");
        } else {
            loadInterstitialAD4(activity, false, onInterstitialADListener);
        }
    }

    public void loadInterstitialAD4(Activity activity, boolean isPreload) {
        loadInterstitialAD4(activity, isPreload, null);
    }

    /**
     * Mirrors loadInterstitialAD, building and driving iad4.
     */
    public void loadInterstitialAD4(Activity activity, boolean isPreload, OnInterstitialADListener onInterstitialADListener) {
        Log.e(TAG, "准备加载插屏广告4");
        getInterstitialAD4(activity, new InterstitialADListener() {

            @Override
            public void onPreload() {
                Log.i(TAG, "InterstitialAD onPreload");
            }

            @Override
            public void onSuccess(int eCode) {
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "InterstitialAD onADReceive");
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                if (iadListener4 != null) {
                    iadListener4.onShow(logInfo.getEcpm());
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onShow(logInfo.getEcpm());
                }
                Log.i(TAG, "InterstitialAD onADPresent");
                isShowInterstitial = true;
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                Log.i(TAG, "InterstitialAD onADClicked");
            }

            @Override
            public void onADTimeout() {
                Log.i(TAG, "InterstitialAD onADTimeout");
                // Only a timeout of a direct load frees the shared flag.
                if (!isPreload) {
                    isShowInterstitial = false;
                }
                if (iadListener4 != null) {
                    iadListener4.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                ADUtils.sendAdLog(logInfo);
                // 插屏广告被关闭，预加载下一条
                isShowInterstitial = false;
                interAdCountTime = 0;
                if (iadListener4 != null) {
                    iadListener4.onClosed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onClosed();
                }
                // Preloads the next slot-4 ad after the close callback has run.
                loadInterstitialAD4(activity, true);
                Log.i(TAG, "InterstitialAD onADClose");
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 加载插屏广告失败
                Log.i(TAG, "InterstitialAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                // Code 200013 keeps the shared state unchanged; any other code resets it.
                if (error.getErrorCode() != 200013) {
                    isShowInterstitial = false;
                    interAdCountTime = 0;
                }
                if (iadListener4 != null) {
                    iadListener4.onFailed();
                }
                if (onInterstitialADListener != null) {
                    onInterstitialADListener.onFailed();
                }
            }
        });
        if (isPreload) {
            iad4.preloadAD();
        } else {
            iad4.loadAD();
        }
    }

    /**
     * Destroys any previous slot-4 object and builds a new one keyed by innerId4.
     */
    private void getInterstitialAD4(Activity activity, InterstitialADListener interstitialADListener) {
        if (iad4 != null) {
            iad4.destroy();
            iad4 = null;
        }
        iad4 = new InterstitialAD(activity, innerId4, interstitialADListener);
    }

    /*=====================Interstitial Ads4–Ende=========================================*/
    /*=====================Native Ads-start=========================================*/
    public void showNativeAD(Activity activity, ViewGroup adContainer, int adWidth, int adHeight, int adStyle, boolean isPreload) {
        // Defaults: null listener and video autoplay on.
        showNativeAD(activity, adContainer, adWidth, adHeight, adStyle, isPreload, null);
    }

    public void showNativeAD(Activity activity, ViewGroup adContainer, int adWidth, int adHeight, int adStyle, boolean isPreload, OnNativeVideoADListener onNativeVideoADListener) {
        showNativeAD(activity, adContainer, adWidth, adHeight, adStyle, isPreload, true, onNativeVideoADListener);
    }

    public void showNativeAD(final Activity activity, final ViewGroup adContainer, final int adWidth, final int adHeight, final int adStyle, final boolean isPreload, boolean isVideoAutoPlay, final OnNativeVideoADListener onNativeVideoADListener) {
        // Each call replaces nativeAD. The key type is built by prefixing "4" to adStyle: adStyle
        // 2 gives "42", so getAicsKey gets 42, and 12 gives 412. A negative adStyle such as -1
        // yields "4-1", which Integer.parseInt rejects with NumberFormatException.
        nativeAD = new NativeAD(activity, HXADConfig.getAicsKey(activity, Integer.parseInt("4"+adStyle)), adContainer, adWidth, adHeight, adStyle, new NativeADListener() {

            @Override
            public void onSuccess(int eCode, View DSADView) {
                // 广告加载成功之后会返回一个广告的View对象（DSADView）
                Log.e(TAG, "AdManager Native show Success");
                // The view goes to the listener before render is called. Without a listener,
                // render is not called here at all.
                if (onNativeVideoADListener != null) {
                    onNativeVideoADListener.onShow(DSADView);
                    nativeAD.render();
                }
            }

            @Override
            public void onPreload() {
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 广告加载失败
                Log.e(TAG, "adError -> " + error.getErrorMsg());
                // Only the listener is told; nativeAD keeps the failed object.
                if (onNativeVideoADListener != null) {
                    onNativeVideoADListener.onError();
                }
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                // 广告展示成功之后的回调
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                if (onNativeVideoADListener != null) {
                    onNativeVideoADListener.onSuccess();
                }
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                // 广告被点击之后的回调
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                if (onNativeVideoADListener != null) {
                    onNativeVideoADListener.onClick();
                }
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                ADUtils.sendAdLog(logInfo);
                Log.w(TAG, "NativeAD onADClosed");
                // A preloaded native ad that closes is replaced by a new preloaded one. That
                // replacement uses a null listener and autoplay on, so neither the caller's
                // listener nor the autoplay setting carries over, and the old listener still
                // receives onClosed afterwards.
                if (isPreload) {
                    //更新广告
                    showNativeAD(activity, adContainer, adWidth, adHeight, adStyle, true);
                }
                if (onNativeVideoADListener != null) {
                    onNativeVideoADListener.onClosed();
                }
            }
        }, isVideoAutoPlay);
        // With a preload, the ad is drawn later through showNativeAD(activity, adContainer). A
        // direct load delivers its view through onSuccess.
        if (isPreload) {
            nativeAD.preloadAD();
        } else {
            nativeAD.loadAD();
            Log.e(TAG, "开始加载原生广告");
        }
    }

    /**
     * onShow receives the loaded view, and onSuccess fires later when the ad is actually
     * presented.
     */
    public interface OnNativeVideoADListener {

        void onShow(View view);

        void onSuccess();

        void onClick();

        void onClosed();

        void onError();
    }

    /**
     * Used only by loadNativeAd, which gets the view back without a container.
     */
    public interface InterfaceNativeADLoad {

        void success(View view);
    }

    /**
     * Called from both the closure listener and fvAdListener, so a listener registered both ways
     * hears each event twice.
     */
    public interface OnFullscreenVideoADListener {

        void onClosed();

        void onFailed(int eCode, AdError error);
    }
    /*=====================Native Ads-end=========================================*/
    /*=====================Banner Ads–Start=========================================*/
    public void showBannerAD(final Activity activity, ViewGroup bannerAdContainer, final int interval) {
        // Closing any previous banner first keeps at most one banner alive. interval is passed to
        // the SDK unchanged.
        closeBannerAD();
        bannerAD = new BannerAD(activity, HXADConfig.getAicsKey(activity, 1), bannerAdContainer, interval, new BannerADListener() {
            @Override
            public void onSuccess(int eCode) {
            }

            // Banner load failures are only logged; nothing is reported to the caller.
            @Override
            public void onFailed(int eCode, AdError error) {
                // 广告加载失败
                Log.i(TAG, "BannerAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                // 广告展示成功之后的回调
                Log.i(TAG, "BannerAD onADPresent");
                JLUtils.setPlatform(logInfo.getSdkType());
                ADUtils.sendAdLog(logInfo);
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                // 广告被点击之后的回调
                Log.i(TAG, "BannerAD onADClicked");
                JLUtils.setPlatform(logInfo.getSdkType());
                ADUtils.sendAdLog(logInfo);
                JLUtils.jlClickCallback();
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                // 广告被关闭，销毁banner
                Log.i(TAG, "BannerAD onADClosed");
                ADUtils.sendAdLog(logInfo);
                // Destroys and clears the field, so a later showBannerAD starts from nothing.
                closeBannerAD();
            }
        });
        // Loads straight away; banners have no preload path.
        bannerAD.loadAD();
    }

    /**
     * Destroys only the instance currently held in bannerAD, and does nothing when bannerAD is null.
     */
    public void closeBannerAD() {
        if (bannerAD  != null) {
            bannerAD.destroy();
            bannerAD = null;
        }
    }

    /*=====================END=========================================*/
    public void loadFullscreenVideoAD(Activity activity, boolean isPreload) {
        // Convenience form with a null closure listener, used for the follow-up preload after a
        // preloaded video closes.
        loadFullscreenVideoAD(activity, isPreload, null);
    }

    /**
     * Builds a new fvAd on each call. Close and failure events go to both the closure listener and
     * fvAdListener, regardless of whether this was a preload.
     */
    public void loadFullscreenVideoAD(Activity activity, boolean isPreload, OnFullscreenVideoADListener onFullscreenVideoADListener) {
        getFullscreenVideoAD(activity, new FullscreenVideoADListener() {
            @Override
            public void onADLoad() {
                Log.i(TAG, "FullscreenVideoAD onADLoad");
            }

            @Override
            public void onVideoCached(AdLogInfo logInfo) {
                Log.i(TAG, "FullscreenVideoAD onVideoCached");
                ADUtils.sendAdLog(logInfo);
            }

            @Override
            public void onADShow() {
                Log.i(TAG, "FullscreenVideoAD onADShow");
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                Log.i(TAG, "FullscreenVideoAD onADExpose");
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);

                Log.i(TAG, "FullscreenVideoAD onADClicked");
            }

            @Override
            public void onVideoComplete(AdLogInfo logInfo) {
                ADUtils.sendAdLog(logInfo);
                Log.i(TAG, "FullscreenVideoAD onVideoComplete");
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                Log.i(TAG, "FullscreenVideoAD onADClosed");
                ADUtils.sendAdLog(logInfo);
                if (onFullscreenVideoADListener != null) {
                    onFullscreenVideoADListener.onClosed();
                }
                if (fvAdListener != null) {
                    fvAdListener.onClosed();
                }
                // Only an ad that was itself preloaded starts the next preload, so a direct-load
                // video is not followed by one.
                if (isPreload) {
                    loadFullscreenVideoAD(activity, true);
                }
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 加载全屏视频失败
                Log.i(TAG, "FullscreenVideoAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                // Unlike the reward video, failures are forwarded even for preloads.
                if (onFullscreenVideoADListener != null) {
                    onFullscreenVideoADListener.onFailed(eCode, error);
                }
                if (fvAdListener != null) {
                    fvAdListener.onFailed(eCode, error);
                }
            }

            @Override
            public void onSkippedVideo(AdLogInfo logInfo) {
                Log.i(TAG, "FullscreenVideoAD onSkippedVideo");
                ADUtils.sendAdLog(logInfo);
            }

            @Override
            public void onPreload() {
                Log.i(TAG, "FullscreenVideoAD onPreload");
            }

            @Override
            public void onSuccess(int eCode) {
            }
        });
        // Preload prepares the video for showFullscreenVideoAD, while a direct load is expected to
        // present it.
        if (isPreload) {
            fvAd.preloadAD();
        } else {
            fvAd.loadAD();
        }
    }

    /**
     * The key type for fullscreen video is 7. Each call discards the previous fvAd reference.
     */
    private void getFullscreenVideoAD(Activity activity, FullscreenVideoADListener fullscreenVideoADListener) {
        fvAd = new FullscreenVideoAD(activity, HXADConfig.getAicsKey(activity, 7), fullscreenVideoADListener);
    }

    /**
     * 加载激励视频，广告关闭后会重新预加载一次广告
     *
     * @param activity
     */
    public void loadRewardVideoAD(Activity activity, boolean isPreload) {
        // With a null closure listener, callbacks of this ad reach a caller only through
        // rvAdListener.
        loadRewardVideoAD(activity, isPreload, null);
    }

    /**
     * Builds a new rvAd whose callback reports each event and drives the reward handshake. Only a
     * direct load, with isPreload false, shows and closes the loading dialog or reports failure
     * and timeout to listeners.
     */
    public void loadRewardVideoAD(Activity activity, boolean isPreload, OnRewardVideoADListener onRewardVideoADListener) {
        Log.e(TAG, "准备加载激励视频广告");
        getRewardVideoAD(activity, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.e(TAG, "RewardVideoAD onADLoad");
            }

            @Override
            public void onVideoCached(AdLogInfo logInfo) {
                Log.e(TAG, "RewardVideoAD onVideoCached: "+ logInfo.toString());
                // Each reward event tags the log with its own action number before sending: 5
                // cached, 2 presented, 7 reward, 11 verify, 3 clicked, 6 complete, 9 closed, 10
                // skipped.
                logInfo.setAction(5);
                ADUtils.sendAdLog(logInfo);
            }

            @Override
            public void onADShow() {
                Log.e(TAG, "广告展示，关闭Loading");
                // On the direct-load path this dismisses the dialog. On the preloaded path no
                // dialog exists, so only the toast below appears.
                closeLoading("", activity);
                // 广告展示，关闭加载对话框
                if(isAdWeight){
                    ToastUtil.showLong(activity, "完整观看视频才能获得权重信息哦");
                }else{
                    ToastUtil.showLong(activity, "完整观看视频才能获得相应奖励哦");
                }
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                Log.e(TAG, "RewardVideoAD onADPresent: " + logInfo.toString());
                logInfo.setAction(2);
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                // Both listeners get onShow, but normally only one of them is non-null.
                if (onRewardVideoADListener != null) {
                    onRewardVideoADListener.onShow(logInfo.getEcpm());
                }
                if  (rvAdListener != null) {
                    rvAdListener.onShow(logInfo.getEcpm());
                }
            }

            @Override
            public void onReward(AdLogInfo adLogInfo) {
                Log.e(TAG, "RewardVideoAD onReward: "+ adLogInfo.toString());
                adLogInfo.setAction(7);
                // The reward log is sent asynchronously, and onReward reaches the listeners at
                // once without waiting for it. Only the log's success callback can move the
                // handshake forward.
                ADUtils.sendAdLog(adLogInfo, new ADUtils.AdLogListener() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "reward onSuccess");
                        isRewardSendSus = true;
                        // 奖励上报成功时广告已关闭，则在此回调关闭
                        if (isRewardClosed && !isRewardCallBacked) {
                            Log.e(TAG, "reward onClose by sendAdLog");
                            if (onRewardVideoADListener != null && rvAdListener != null) {
                                Log.e(TAG, "reward error");
                            }
                            if (onRewardVideoADListener != null) {
                                onRewardVideoADListener.onClosed(adLogInfo.getOrderId());
                            }
                            if (rvAdListener != null) {
                                rvAdListener.onClosed(adLogInfo.getOrderId());
                            }
                            // Marks the callback as done so the later onADClosed branch stays
                            // silent.
                            isRewardCallBacked = true;
                        }
                    }
                });
                if (onRewardVideoADListener != null) {
                    onRewardVideoADListener.onReward();
                }
                if (rvAdListener != null) {
                    rvAdListener.onReward();
                }
            }

            @Override
            public void onRewardVerify(RewardInfo rewardInfo, AdLogInfo adLogInfo) {
                // 广告 服务端结果 回调
                Log.e(TAG, "RewardVideoAD onRewardVerify: "+ rewardInfo.toString() + adLogInfo.toString());
                // One event is counted per verification, and a second one only for an accepted
                // result.
                UMManager.onEvent("IncentiveValidations_num"); // Requesting Server Incentives Validation
                // errCode 0 or 20000 sets hasLegal to 1; any other code sets it to 0. The log is
                // sent in both cases, after the action is set.
                if (rewardInfo.errCode == 0 || rewardInfo.errCode == 20000) {
                    UMManager.onEvent("IncentiveValidations_num_correct");
                    adLogInfo.setHasLegal(1);
                    Log.e(TAG, "rewardVerify--true");
                } else {
                    adLogInfo.setHasLegal(0);
                    Log.e(TAG, "rewardVerify--false");
                }
                adLogInfo.setAction(11);
                ADUtils.sendAdLog(adLogInfo);
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                Log.e(TAG, "RewardVideoAD onADClicked: " + logInfo.toString());
                logInfo.setAction(3);
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
            }

            @Override
            public void onVideoComplete(AdLogInfo logInfo) {
                Log.e(TAG, "RewardVideoAD onVideoComplete: " + logInfo.toString());
                logInfo.setAction(6);
                ADUtils.sendAdLog(logInfo);
                // 视频播放完毕 回调
            }

            @Override
            public void onADClosed(AdLogInfo logInfo) {
                Log.e(TAG, "RewardVideoAD onADClosed: " + logInfo.toString());
                logInfo.setAction(9);
                ADUtils.sendAdLog(logInfo);
                // Cleared on every close, so interstitial calls are allowed again whether or not a
                // reward was granted.
                isShowRewardVideo = false;
                isRewardClosed = true;
                // 奖励已上报成功但尚未回调时，在此回调关闭
                if (isRewardSendSus && !isRewardCallBacked) {
                    Log.e(TAG, "reward onClose by onADClosed");
                    if (onRewardVideoADListener != null && rvAdListener != null) {
                        Log.e(TAG, "reward error");
                    }
                    if (onRewardVideoADListener != null) {
                        onRewardVideoADListener.onClosed(logInfo.getOrderId());
                    }
                    if (rvAdListener != null) {
                        rvAdListener.onClosed(logInfo.getOrderId());
                    }
                    isRewardCallBacked = true;
                }
                // A new reward ad is preloaded after every close. It replaces rvAd with an object
                // whose closure listener is null, so its failures and timeouts are only logged.
                loadRewardVideoAD(activity, true);
            }

            @Override
            public void onFailed(int eCode, AdError error) {
                // 加载激励视频失败
                Log.e(TAG, "RewardVideoAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                // A direct-load failure toasts, closes the dialog, frees the interstitial guard
                // and notifies listeners. A preload failure only logs, so the next show sees rvAd
                // not preloaded and takes the load path.
                if (!isPreload) {
                    Log.e(TAG, "广告加载失败，关闭Loading");
                    closeLoading("加载广告失败", activity);
                    // 广告加载失败，展示失败，关闭加载对话框
                    isShowRewardVideo = false;
                    if (onRewardVideoADListener != null) {
                        onRewardVideoADListener.onFailed(eCode, error);
                    }
                    if (rvAdListener != null) {
                        rvAdListener.onFailed(eCode, error);
                    }
                } else {
                    Log.e(TAG, "广告预加载失败");
                }
            }

            @Override
            public void onSkippedVideo(AdLogInfo logInfo) {
                //视频跳过回调
                Log.e(TAG, "RewardVideoAD onSkippedVideo");
                logInfo.setAction(10);
                ADUtils.sendAdLog(logInfo);
            }

            @Override
            public void onPreload() {
                Log.e(TAG, "RewardVideoAD onPreload");
            }

            @Override
            public void onADTimeout() {
                Log.e(TAG, "RewardVideoAD onADTimeout");
                // Same split as onFailed, but listeners receive onTimeout and the toast names a
                // timeout.
                if (!isPreload) {
                    Log.e(TAG, "广告加载超时，关闭Loading");
                    closeLoading("加载广告超时", activity);
                    // 广告加载超时，展示失败，关闭加载对话框
                    isShowRewardVideo = false;
                    if (onRewardVideoADListener != null) {
                        onRewardVideoADListener.onTimeout();
                    }
                    if (rvAdListener != null) {
                        rvAdListener.onTimeout();
                    }
                } else {
                    Log.e(TAG, "广告预加载超时");
                }
            }

            @Override
            public void onSuccess(int eCode) {
            }

        });
        // showRewardVideoAD uses the preloaded object directly; loadAD is used when no preloaded
        // ad is ready.
        if (isPreload) {
            rvAd.preloadAD();
        } else {
            rvAd.loadAD();
        }
    }

    /**
     * 获取激励视频广告对象
     * @param activity 上下文
     * @param rewardVideoADListener  激励视频广告回调监听
     */
    private void getRewardVideoAD(Activity activity, RewardVideoADListener rewardVideoADListener) {
        // The key type for reward video is 5. The new object replaces rvAd immediately, even
        // before it has loaded.
        rvAd = new RewardVideoAD(activity, HXADConfig.getAicsKey(activity, 5), rewardVideoADListener);
    }

    /**
     * Returns the latest rvAd, which is null before the first load or preload.
     */
    public RewardVideoAD getRvAd() {
        return rvAd;
    }

    /**
     * 加载原生广告，成功后通过回调返回广告View
     */
    public void loadNativeAd(final Activity activity, int adWidth, int adHeight, int adStyle, final InterfaceNativeADLoad listener) {
        // No container is given and video autoplay is off; the caller places the returned view.
        // listener must be non-null. Load failures are only logged, and the listener gets nothing.
        // This ad is not stored in nativeAD, so showNativeAD(activity, adContainer) cannot show it.
        new NativeAD(activity, HXADConfig.getAicsKey(activity, Integer.parseInt("4"+adStyle)), null, adWidth, adHeight, adStyle, new NativeADListener() {

            // The view is handed over without a render call, unlike showNativeAD.
            @Override
            public void onSuccess(int eCode, View DSADView) {
                // 广告加载成功之后会返回一个广告的View对象（DSADView）
                listener.success(DSADView);
            }

            @Override
            public void onPreload() {
                Log.e(TAG, "NativeAD onPreload");
            }

            // Failures are only logged, so the caller's listener never hears about them.
            @Override
            public void onFailed(int eCode, AdError error) {
                // 广告加载失败
                Log.e(TAG, "NativeAD onFailed, eCode=" + error.getErrorCode() + " msg:" + error.getErrorMsg());
            }

            @Override
            public void onADPresent(AdLogInfo logInfo) {
                // 广告展示成功之后的回调
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlShowCallback(false, logInfo.getEcpm());
                ADUtils.sendAdLog(logInfo);
                Log.e(TAG, "NativeAD onADPresent");
            }

            @Override
            public void onADClicked(AdLogInfo logInfo) {
                // 广告被点击之后的回调
                JLUtils.setPlatform(logInfo.getSdkType());
                JLUtils.jlClickCallback();
                ADUtils.sendAdLog(logInfo);
                Log.e(TAG, "NativeAD onADClicked");
            }

            // Closing is logged and reported but, unlike showNativeAD, starts no new load.
            @Override
            public void onADClosed(AdLogInfo logInfo) {
                Log.e(TAG, "NativeAD onADClosed");
                ADUtils.sendAdLog(logInfo);
            }

        },false).loadAD();
    }
}
