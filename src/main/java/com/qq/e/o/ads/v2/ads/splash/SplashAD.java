/*
 * Shows a splash ad by fetching ad parameters, then building a delegate for each returned entry in
 * turn until one can be built, and forwarding that delegate's callbacks to the caller's listener.
 * The constructor starts a timeout timer, 8000 ms by default, and the fetch; handleAdInfo or
 * handleAdReqError follows, and each delegate gets this object as its listener, so its events come
 * back through the methods below. A delegate's onNoAD moves on to the next entry, and the caller
 * only hears onNoAD once no entry is left. The activity is held weakly and re-read by
 * checkActivity before each forward to the caller.
 */
package com.qq.e.o.ads.v2.ads.splash;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.base.BaseAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.manager.ADFactory;
import com.qq.e.o.ads.v2.pi.ISplashAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 开屏广告
 */
public class SplashAD extends BaseAD implements ISplashAD, SplashADListener {
    /**
     * Set to null by handleAdReqError, notifyNoAD and destroy; every forward checks it for null,
     * so these stop all later callbacks to the caller.
     */
    private SplashADListener listener;
    private String orderId;
    /**
     * Set only when a skip was forwarded, so the following onADTimeOver is suppressed;
     * onADTimeOver resets it.
     */
    private boolean skipped = false;
    private ViewGroup adContainer;
    private CountDownTimer timeOutTimer;
    /**
     * Weak, so a pending ad does not keep the activity alive; checkActivity reads it before each
     * forward.
     */
    private WeakReference<Activity> activityRef;
    private String posId;
    /**
     * The delegate built from the current entry; it is destroyed before a replacement is built or
     * when the timeout fires.
     */
    private ISplashAD splashDelegate;
    /**
     * Refreshed by every checkActivity call; the constructor uses it right after the check to get
     * the application context.
     */
    private Activity currentActivity;
    private int adType;

    public SplashAD(Activity activity, String posId, ViewGroup adContainer, SplashADListener listener) {
        // Uses an 8000 ms timeout.
        this(activity, posId, adContainer, 8000L, listener);
    }

    public SplashAD(Activity activity, String posId, ViewGroup adContainer, long timeOut, SplashADListener listener) {
        // Returning here leaves activityRef, the timer and the listener unset.
        if (activity == null || adContainer == null) {
            ILog.e(String.format(Locale.getDefault(), "params error,activity=%s adContainer=%s", activity, adContainer));
            return;
        }
        ILog.i("SplashAD  construction");
        activityRef = new WeakReference<>(activity);
        this.adContainer = adContainer;
        this.listener = listener;
        this.posId = posId;

        // Ticks are ignored; when the timeout elapses the delegate is destroyed, the activity
        // reference dropped and code 200004 reported.
        timeOutTimer = new CountDownTimer(timeOut, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The listener check makes a late firing do nothing after destroy or after a
                // failure has already been reported.
                if (SplashAD.this.listener != null) {
                    if (splashDelegate != null) {
                        splashDelegate.destroy();
                    }
                    splashDelegate = null;
                    activityRef.clear();
                    ILog.e(String.format(Locale.getDefault(), "SplashAD onFailed code=%s, msg=%s", 200004, "time out."));
                    SplashAD.this.notifyNoAD(200004, "time out.");
                }
            }
        };
        // The timer and the fetch only start if the activity is still reachable; otherwise
        // checkActivity has already reported 200011.
        if (checkActivity()) {
            timeOutTimer.start();
            fetchADParams(currentActivity.getApplicationContext(), this.posId, 3, -1, 0);
        }
    }

    /**
     * Takes the next entry with poll() and builds a delegate for it, returning true on success. If
     * the factory throws, it recurses onto the next entry; for example, with two entries where the
     * first throws, poll is called twice and the second delegate is kept. A null entry, or one
     * that does not parse, cancels the timeout and returns false.
     */
    private boolean makeNextAd() {
        String adResp = poll();
        ILog.i("make next adResp ：" + adResp);
        if (adResp != null) {
            AdInfo2 adInfo = JsonUtil.parseObject(adResp, AdInfo2.class);
            if (adInfo != null) {
                try {
                    if (splashDelegate != null) {
                        splashDelegate.destroy();
                    }
                    // Passing this as the listener routes the delegate's callbacks into onNoAD,
                    // onADPresent and the other forwards below.
                    splashDelegate = ADFactory.getSplashADDelegate(adInfo, posId, adType, orderId,
                            activityRef.get(), adContainer, this, componentType);
                    return true;
                } catch (Exception e) {
                    ILog.p(e);
                    splashDelegate = null;
                    return makeNextAd();
                }
            } else {
                cancelTimeOut();
            }
        } else {
            cancelTimeOut();
        }
        return false;
    }

    private void cancelTimeOut() {
        timeOutTimer.cancel();
    }

    @Override
    public void destroy() {
        // The timer is cancelled first so onFinish cannot report a timeout after teardown.
        cancelTimeOut();
        if (splashDelegate != null) {
            splashDelegate.destroy();
        }
        currentActivity = null;
        activityRef.clear();
        adContainer = null;
        listener = null;
    }

    @Override
    public void handleAdInfo(AdInfoList adInfo, long timestamp, String orderId) {
        // Entries, adType and orderId are stored before makeNextAd, which hands adType and orderId
        // to the factory.
        addAll(adInfo);
        adType = adInfo.getApt();
        this.orderId = orderId;
        // Code 200003 is reported when no entry yields a delegate.
        if (!makeNextAd()) {
            handleAdReqError(200003, "get ad info error.");
        }
    }

    /**
     * 广告接口请求失败的回调
     */
    @Override
    public void handleAdReqError(int error, String msg) {
        if (checkActivity() && listener != null) {
            listener.onNoAD(new AdError(error, msg));
            // Clearing the listener keeps later delegate events from reaching the caller after the
            // failure.
            listener = null;
        }
    }

    /************************************************开屏回调，转发出去******************************************************/

    @Override
    public void onADClicked(AdLogInfo ai) {
        if (checkActivity() && listener != null) {
            listener.onADClicked(ai);
        }
    }

    @Override
    public void onADPresent(AdLogInfo ai) {
        // Once the ad is shown the timeout can no longer report a failure.
        cancelTimeOut();
        if (checkActivity() && listener != null) {
            listener.onADPresent(ai);
        }
    }

    @Override
    public void onADSkip(AdLogInfo ai) {
        clear();
        if (checkActivity() && listener != null) {
            listener.onADSkip(ai);
            skipped = true;
        }
    }

    @Override
    public void onADTimeOver(AdLogInfo ai) {
        clear();
        // A time-over right after a forwarded skip is not passed on, so the caller gets one end
        // event.
        if (checkActivity() && listener != null && !skipped) {
            listener.onADTimeOver(ai);
        }
        skipped = false;
    }

    @Override
    public void onNoAD(AdError error) {
        ILog.e(String.format(Locale.getDefault(), "onNoAD code=%s, msg=%s", error.getErrorCode(), error.getErrorMsg()));
        // A delegate's failure first falls back to the next entry; only when none works is this
        // error forwarded.
        if (!makeNextAd()) {
            clear();
            if (checkActivity() && listener != null) {
                listener.onNoAD(error);
            }
        }
    }

    /******************************************************私有方法*******************************************************/

    private boolean checkActivity() {
        currentActivity = activityRef.get();
        if (currentActivity == null) {
            // A lost activity is reported as 200011, unless the listener is already null.
            if (listener != null) {
                notifyNoAD(200011, "SplashAD's activity null.");
            }
            return false;
        }
        return true;
    }


    /**
     * 广告接口失败的响应
     */
    private void notifyNoAD(final int errorCode, final String errorMsg) {
        cancelTimeOut();
        // Posted to the main thread; the listener is checked when the runnable runs, so a destroy
        // that runs first drops the notice.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(errorCode, errorMsg));
                    listener = null;
                }
            }
        });
    }
}
