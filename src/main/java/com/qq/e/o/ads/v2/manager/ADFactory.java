/*
 * Chooses, for one ad format per method, the delegate class that wraps a given ad SDK, by
 * switching on the integer from adInfo.getSdt() and constructing the matching delegate with the
 * caller's arguments. Each of the six static methods has the same shape: log the chosen route and
 * return a new delegate typed as that format's interface, or, for an unmatched value, report error
 * code 200005 with message un_support_ad_type through the listener if one was given, then return
 * null. The class keeps no state between calls, and it calls nothing on a delegate after
 * constructing it. The formats accept different sets of SDK values, so the same adInfo can produce
 * a delegate for one format and a failure for another. Callers must handle a null result after a
 * failure.
 */
package com.qq.e.o.ads.v2.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.delegate.gdt.GDTBannerADDelegate;
import com.qq.e.o.ads.v2.delegate.gdt.GDTFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.gdt.GDTInterstitialADDelegate;
import com.qq.e.o.ads.v2.delegate.gdt.GDTNativeADDelegate;
import com.qq.e.o.ads.v2.delegate.gdt.GDTRewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.gdt.GDTSplashADDelegate;
import com.qq.e.o.ads.v2.delegate.hx.H5BannerADDelegate;
import com.qq.e.o.ads.v2.delegate.hx.H5InterstitialADDelegate;
import com.qq.e.o.ads.v2.delegate.hx.H5NativeADDelegate;
import com.qq.e.o.ads.v2.delegate.hx.H5RewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.hx.H5SplashADDelegate;
import com.qq.e.o.ads.v2.delegate.ks.KSFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.ks.KSInterstitialADDelegate;
import com.qq.e.o.ads.v2.delegate.ks.KSNativeADDelegate;
import com.qq.e.o.ads.v2.delegate.ks.KSRewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.ks.KSSplashADDelegate;
import com.qq.e.o.ads.v2.delegate.tobid.ToBidBannerADDelegate;
import com.qq.e.o.ads.v2.delegate.tobid.ToBidInterstitialADDelegate;
import com.qq.e.o.ads.v2.delegate.tobid.ToBidNativeADDelegate;
import com.qq.e.o.ads.v2.delegate.tobid.ToBidRewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.tobid.ToBidSplashADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTBannerADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTInterstitialADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTNativeADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTRewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.tt.TTSplashADDelegate;
import com.qq.e.o.ads.v2.delegate.ttmed.TTMedBannerADDelegate;
import com.qq.e.o.ads.v2.delegate.ttmed.TTMedFullscreenVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.ttmed.TTMedInterstitialADDelegate;
import com.qq.e.o.ads.v2.delegate.ttmed.TTMedNativeADDelegate;
import com.qq.e.o.ads.v2.delegate.ttmed.TTMedRewardVideoADDelegate;
import com.qq.e.o.ads.v2.delegate.ttmed.TTMedSplashADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.IBannerAD;
import com.qq.e.o.ads.v2.pi.IFullscreenVideoAD;
import com.qq.e.o.ads.v2.pi.IInterstitialAD;
import com.qq.e.o.ads.v2.pi.INativeAD;
import com.qq.e.o.ads.v2.pi.IRewardVideoAD;
import com.qq.e.o.ads.v2.pi.ISplashAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.utils.ILog;

// SDK types: 0 = GDT, 1 = H5, 3 = TT, 16 = KS, 17 = TTMED, 18 = TOBID
public final class ADFactory {

    /**
     * Builds the splash delegate for the SDK type in adInfo and accepts all six values: 16, 3, 0,
     * 1, 17 and 18. Unlike the other formats, the fallback reports through onNoAD instead of
     * onFailed and passes no index, because splash takes no adIndex. For example, sdt 2 matches no
     * case, so the listener gets onNoAD with error 200005 and the method returns null. adInfo must
     * not be null, because getSdt() is called on it directly and a null adInfo throws before any
     * listener is told.
     */
    public static ISplashAD getSplashADDelegate(AdInfo2 adInfo, String posId, int adType, String orderId,
                                                Activity activity, ViewGroup adContainer, SplashADListener splashADListener,
                                                int componentType) {
        // getSdt() is read once and each case returns at once, so no case falls through. The cases
        // are distinct constants, so their order does not change which delegate is built.
        switch (adInfo.getSdt()) {
            case 16:
                ILog.i("to KS");
                return new KSSplashADDelegate(adInfo, posId, adType, orderId, activity, adContainer, splashADListener, componentType);
            case 3:
                ILog.i("to TT");
                return new TTSplashADDelegate(adInfo, posId, adType, orderId, activity, adContainer, splashADListener, componentType);
            case 0:
                ILog.i("to GDT");
                return new GDTSplashADDelegate(adInfo, posId, adType, orderId, activity, adContainer, splashADListener, componentType);
            case 1:
                ILog.i("to H5");
                return new H5SplashADDelegate(adInfo, posId, adType, orderId, activity, adContainer, splashADListener, componentType);
            case 17:
                ILog.i("to TTMED");
                return new TTMedSplashADDelegate(adInfo, posId, adType, orderId, activity, adContainer, splashADListener, componentType);
            case 18:
                ILog.i("to TOBID");
                return new ToBidSplashADDelegate(adInfo, posId, adType, orderId, activity, adContainer, splashADListener, componentType);
        }
        // This point is reached only when no case matched, because every case ends in a return.
        ILog.i("error to default");
        // With a null listener the failure is silent, and the null return is the caller's only
        // signal that no delegate exists.
        if (splashADListener != null) {
            splashADListener.onNoAD(new AdError(200005, "un_support_ad_type"));
        }
        return null;
    }

    /**
     * Builds the reward video delegate for the SDK type in adInfo and forwards all arguments in
     * the same order to each delegate. Here timeout is a long, as in interstitial, while splash,
     * fullscreen and banner take no timeout. The accepted types are 16, 3, 0, 1, 17 and 18. Any
     * other value calls onFailed(adIndex, 200005) and returns null.
     */
    public static IRewardVideoAD getRewardVideoADDelegate(AdInfo2 adInfo, String posId, int posType, int adIndex, String orderId,
                                                          Activity activity, RewardVideoADListener rewardVideoADListener,
                                                          int componentType, long timeout, long requestTime) {
        // The switch covers the same six values as splash. Only the argument lists differ: this
        // format adds posType, adIndex, a long timeout and requestTime.
        switch (adInfo.getSdt()) {
            case 16:
                ILog.i("to KS");
                // timeout and requestTime are primitives passed straight through. The factory
                // neither checks nor adjusts them, so a zero or negative value reaches the
                // delegate as given.
                return new KSRewardVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, rewardVideoADListener,
                        componentType, timeout, requestTime);
            case 3:
                ILog.i("to TT");
                return new TTRewardVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, rewardVideoADListener,
                        componentType, timeout, requestTime);
            case 0:
                ILog.i("to GDT");
                return new GDTRewardVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, rewardVideoADListener,
                        componentType, timeout, requestTime);
            case 1:
                ILog.i("to H5");
                return new H5RewardVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, rewardVideoADListener,
                        componentType, timeout, requestTime);
            case 17:
                ILog.i("to TTMED");
                return new TTMedRewardVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, rewardVideoADListener,
                        componentType, timeout, requestTime);
            case 18:
                ILog.i("to TOBID");
                return new ToBidRewardVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, rewardVideoADListener,
                        componentType, timeout, requestTime);
        }
        // Every case above returns, so the log and the failure below run only for an unmatched SDK
        // type.
        ILog.i("error to default");
        if (rewardVideoADListener != null) {
            // The callback receives the same adIndex the caller passed in, so the listener can
            // match this failure to the request that caused it.
            rewardVideoADListener.onFailed(adIndex, new AdError(200005, "un_support_ad_type"));
        }
        return null;
    }

    /**
     * Builds the fullscreen video delegate for the SDK type in adInfo. This format accepts only
     * 16, 3, 0 and 17; any other value calls onFailed(adIndex, 200005) and returns null.
     */
    public static IFullscreenVideoAD getFullscreenVideoADDelegate(AdInfo2 adInfo, String posId, int posType, int adIndex,
                                                                  String orderId, Activity activity,
                                                                  FullscreenVideoADListener fullscreenVideoADListener,
                                                                  int componentType) {
        // H5 (1) and ToBid (18), which reward video accepts, have no case here. An adInfo with sdt
        // 1 therefore gets onFailed(adIndex, 200005) and a null return instead of a delegate.
        switch (adInfo.getSdt()) {
            case 16:
                ILog.i("to KS");
                // Fullscreen delegates take no timeout or requestTime, so the argument list ends
                // with componentType.
                return new KSFullscreenVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, fullscreenVideoADListener, componentType);
            case 3:
                ILog.i("to TT");
                return new TTFullscreenVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, fullscreenVideoADListener, componentType);
            case 0:
                ILog.i("to GDT");
                return new GDTFullscreenVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, fullscreenVideoADListener, componentType);
            case 17:
                ILog.i("to TTMED");
                return new TTMedFullscreenVideoADDelegate(adInfo, posId, posType, adIndex, orderId, activity, fullscreenVideoADListener, componentType);
        }
        // Reached for any value outside 16, 3, 0 and 17, for example 1, 18 or a negative sdt.
        ILog.i("error to default");
        if (fullscreenVideoADListener != null) {
            // adIndex flows back unchanged, as in the reward video fallback.
            fullscreenVideoADListener.onFailed(adIndex, new AdError(200005, "un_support_ad_type"));
        }
        return null;
    }

    /**
     * Builds the banner delegate for the SDK type in adInfo, passing bannerStyle and the container
     * through unchanged. The accepted types are 3, 0, 1, 17 and 18. Any other value calls
     * onFailed(adIndex, 200005) and returns null.
     */
    public static IBannerAD getBannerADDelegate(AdInfo2 adInfo, String posId, int adType, int adIndex, int bannerStyle, String orderId, Activity activity,
                                                ViewGroup adContainer, BannerADListener bannerADListener, int componentType) {
        // KS (16) has no banner case. Banner is the only format in this class that rejects KS, so
        // an adInfo with sdt 16 gets onFailed(adIndex, 200005) here while every other format
        // builds a KS delegate for it.
        switch (adInfo.getSdt()) {
            case 3:
                ILog.i("to TT");
                // All five banner delegates take the same argument list, in the same order, with
                // bannerStyle between adIndex and orderId.
                return new TTBannerADDelegate(adInfo, posId, adType, adIndex, bannerStyle, orderId, activity, adContainer, bannerADListener, componentType);
            case 0:
                ILog.i("to GDT");
                return new GDTBannerADDelegate(adInfo, posId, adType, adIndex, bannerStyle, orderId, activity, adContainer, bannerADListener, componentType);
            case 1:
                ILog.i("to H5");
                return new H5BannerADDelegate(adInfo, posId, adType, adIndex, bannerStyle, orderId, activity, adContainer, bannerADListener, componentType);
            case 17:
                ILog.i("to TTMED");
                return new TTMedBannerADDelegate(adInfo, posId, adType, adIndex, bannerStyle, orderId, activity, adContainer, bannerADListener, componentType);
            case 18:
                ILog.i("to TOBID");
                return new ToBidBannerADDelegate(adInfo, posId, adType, adIndex, bannerStyle, orderId, activity, adContainer, bannerADListener, componentType);
        }
        // Reached for 16 as well as any unknown value, because no KS branch exists above.
        ILog.i("error to default");
        // Banner and native failures, like the other formats, pass adIndex as the first callback
        // argument.
        if (bannerADListener != null) {
            bannerADListener.onFailed(adIndex, new AdError(200005, "un_support_ad_type"));
        }
        return null;
    }

    /**
     * Builds the native delegate for the SDK type in adInfo and accepts all six types: 16, 3, 0,
     * 1, 17 and 18. The template width and height, autoShow and componentType
     * go to every delegate; subType goes only to the H5 one. An unknown type calls
     * onFailed(adIndex, 200005) and returns null.
     */
    public static INativeAD getNativeADDelegate(AdInfo2 adInfo, String posId, int adType, int adIndex, int adTemplateVIewWidth, int adTemplateViewHeight,
                                                int subType, String orderId, Activity activity, ViewGroup adContainer, NativeADListener nativeADListener,
                                                boolean autoShow, int componentType) {
        // The switch covers all six values. Every native delegate takes the width, height,
        // container, autoShow and componentType arguments, and only the H5 branch adds subType.
        switch (adInfo.getSdt()) {
            case 16:
                ILog.i("to KS");
                // orderId follows the template height in the non-H5 constructors. In the H5
                // constructor subType sits between the height and orderId, so the arguments must
                // be reordered with care if a branch is copied.
                return new KSNativeADDelegate(adInfo, posId, adType, adIndex, adTemplateVIewWidth, adTemplateViewHeight, orderId,
                        activity, adContainer, nativeADListener, autoShow, componentType);
            case 3:
                ILog.i("to TT");
                return new TTNativeADDelegate(adInfo, posId, adType, adIndex, adTemplateVIewWidth, adTemplateViewHeight, orderId,
                        activity, adContainer, nativeADListener, autoShow, componentType);
            case 0:
                ILog.i("to GDT");
                return new GDTNativeADDelegate(adInfo, posId, adType, adIndex, adTemplateVIewWidth, adTemplateViewHeight, orderId,
                        activity, adContainer, nativeADListener, autoShow, componentType);
            case 1:
                // Only the H5 delegate receives subType. The other native delegates are built
                // without it, so the value has no effect for any other SDK type.
                ILog.i("to H5");
                return new H5NativeADDelegate(adInfo, posId, adType, adIndex, adTemplateVIewWidth, adTemplateViewHeight, subType, orderId,
                        activity, adContainer, nativeADListener, autoShow, componentType);
            case 17:
                ILog.i("to TTMED");
                return new TTMedNativeADDelegate(adInfo, posId, adType, adIndex, adTemplateVIewWidth, adTemplateViewHeight, orderId,
                        activity, adContainer, nativeADListener, autoShow, componentType);
            case 18:
                ILog.i("to TOBID");
                return new ToBidNativeADDelegate(adInfo, posId, adType, adIndex, adTemplateVIewWidth, adTemplateViewHeight, orderId,
                        activity, adContainer, nativeADListener, autoShow, componentType);
        }
        // Only an unmatched SDK type reaches this line, since each of the six cases returns its
        // delegate.
        ILog.i("error to default");
        if (nativeADListener != null) {
            // A null listener skips the callback, so only the null return marks the failure.
            nativeADListener.onFailed(adIndex, new AdError(200005, "un_support_ad_type"));
        }
        return null;
    }

    /**
     * Builds the interstitial delegate for the SDK type in adInfo and accepts all six types: 16,
     * 3, 0, 1, 17 and 18. It takes an int componentType together with a long timeout. An
     * unknown type calls onFailed(adIndex, 200005) and returns null.
     */
    public static IInterstitialAD getInterstitialADDelegate(AdInfo2 adInfo, String posId,
                                                            int adType, int adIndex, String orderId,
                                                            Activity activity,
                                                            InterstitialADListener interstitialADListener,
                                                            int componentType, long timeout) {
        // The switch covers all six values, like splash, reward video and native. Each
        // interstitial delegate receives the same nine arguments in the same order, ending with
        // componentType and the long timeout.
        switch (adInfo.getSdt()) {
            case 16:
                ILog.i("to KS");
                // The timeout is passed through as given, with no check of its range.
                return new KSInterstitialADDelegate(adInfo, posId,
                        adType, adIndex, orderId, activity,
                        interstitialADListener, componentType, timeout);
            case 3:
                ILog.i("to TT");
                return new TTInterstitialADDelegate(adInfo, posId,
                        adType, adIndex, orderId, activity,
                        interstitialADListener, componentType, timeout);
            case 0:
                ILog.i("to GDT");
                return new GDTInterstitialADDelegate(adInfo, posId,
                        adType, adIndex, orderId, activity,
                        interstitialADListener, componentType, timeout);
            case 1:
                ILog.i("to H5");
                return new H5InterstitialADDelegate(adInfo, posId,
                        adType, adIndex, orderId, activity,
                        interstitialADListener, componentType, timeout);
            case 17:
                ILog.i("to TTMED");
                return new TTMedInterstitialADDelegate(adInfo, posId,
                        adType, adIndex, orderId, activity,
                        interstitialADListener, componentType, timeout);
            case 18:
                ILog.i("to TOBID");
                return new ToBidInterstitialADDelegate(adInfo, posId,
                        adType, adIndex, orderId, activity,
                        interstitialADListener, componentType, timeout);
        }
        // Unlike the other five methods, this fallback writes no "error to default" log line
        // before notifying the listener. An unmatched type is visible only through the callback
        // and the null return.
        if (interstitialADListener != null) {
            interstitialADListener.onFailed(adIndex, new AdError(200005, "un_support_ad_type"));
        }
        // The null return means no delegate exists, so callers must not use the result after
        // onFailed.
        return null;
    }
}
