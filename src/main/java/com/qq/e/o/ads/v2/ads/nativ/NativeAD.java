/*
 * Loads a native ad for a container from a ranked group of network delegates, under one 5 s guard
 * for the whole load. loadAD starts the timer and the inherited fetchADParams. handleAdInfo queues
 * the response, and parseAdResponse builds the next group's delegates, which report to this object
 * by index. On the main thread, the states array picks the lowest-index delegate that loads once
 * every earlier one has failed. With autoShow the chosen ad is shown in the container; otherwise
 * its view goes to listener.onSuccess. A failed group moves on to the next one, and exhaustion,
 * timeout or a lost Activity ends in listener.onFailed.
 */
package com.qq.e.o.ads.v2.ads.nativ;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.base.BaseAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.manager.ADFactory;
import com.qq.e.o.ads.v2.pi.INativeAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * This class represents an NativeAD.
 * <p>if activity which initialized NativeAD is destroyed, then NativeAD can't work.</p>
 * <p>Listener callbacks are delivered on the main thread.</p>
 */
@SuppressWarnings({"unused", "SameParameterValue"})
public class NativeAD extends BaseAD implements NativeADListener, INativeAD {
    // Weak, so the Activity can be released; checkActivity reads it again before use.
    private WeakReference<Activity> activityRef;//Activity
    private Activity activity;//Activity
    // Passed to each delegate and used when onSuccess or onFailed shows the chosen ad.
    private ViewGroup container;//AD container
    private NativeADListener listener;//Listener
    // The chosen delegate; dropDelegates spares it, and getAdView and render go through it.
    private INativeAD currentAD;
    private String posId;
    // Taken from the ad response and passed to every delegate.
    private int apt;
    private String orderId;
    //多downstreamAD请求时使用
    private INativeAD[] ads;
    // per-delegate state: 0 loading, 1 loaded, 2 failed, 3 dropped
    private int[] states;
    //预加载
    private boolean preloading = false;
    // Set once a delegate is chosen during a preload; showAD clears it.
    private boolean preloaded = false;
    // Set by any failure report, including the timeout, and reset by loadAD.
    private boolean failed = false;
    //自渲染AD参数
    private int width, height, refreshInterval;
    // True by default; when false, the chosen view goes to listener.onSuccess and the caller shows
    // it.
    private boolean autoShow;
    // A 5 s guard over the whole load, with ticks ignored. It starts in loadAD and is cancelled by
    // the success taken, a presentation, showAD or any failure report.
    private final CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Fires only with a listener set. It drops every delegate, then reports index 9 with
            // code 200004. The Activity reference is kept, so the object can load again.
            if (listener != null) {
                // Cleared first, so dropDelegates destroys every delegate, a loaded one included.
                currentAD = null;
                dropDelegates();
                ILog.e(String.format(Locale.getDefault(), "NativeAD onFailed code=%s, msg=%s", 200004, "time out."));
                notifyFailure(9, 200004, "time out.");
            }
        }
    };


    /**
     * Native AD，callback Listener in the main thread
     *
     * @param activity-       Activity
     * @param container-      AD container
     * @param width, height-  ViewGroup size
     * @param refreshInterval 刷新間隔
     */
    public NativeAD(Activity activity, String posId, ViewGroup container, int width, int height, int refreshInterval, NativeADListener listener) {
        // autoShow defaults to true.
        this(activity, posId, container, width, height, refreshInterval, listener, true);
    }

    public NativeAD(Activity activity, String posId, ViewGroup container, int width, int height, int refreshInterval, NativeADListener listener, int componentType) {
        // autoShow defaults to true.
        this(activity, posId, container, width, height, refreshInterval, listener, true, componentType);
    }

    public NativeAD(Activity activity, String posId, ViewGroup container, int width, int height, int refreshInterval, NativeADListener listener, boolean autoShow) {
        // componentType defaults to 0.
        this(activity, posId, container, width, height, refreshInterval, listener, autoShow, 0);
    }


    public NativeAD(Activity activity, String posId, ViewGroup container, int width, int height, int refreshInterval, NativeADListener listener, boolean autoShow, int componentType) {
        // With a null activity nothing is stored, not even componentType; checkActivity copes with
        // the null activityRef.
        if (activity == null) {
            ILog.e("params error, activity=null");
            return;
        }
        ILog.i("NativeAD  construction");
        activityRef = new WeakReference<>(activity);
        this.componentType = componentType;
        this.container = container;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.refreshInterval = refreshInterval;
        this.autoShow = autoShow;
        this.posId = posId;

    }

    @Override
    public void loadAD() {
        failed = false;
        // The timer starts only after the Activity check passes, and it spans every group of this
        // load.
        if (checkActivity()) {
            timeoutTimer.start();
            fetchADParams(activity.getApplicationContext(), posId, 4, refreshInterval, componentType);
        }

    }

    @Override
    public void destroy() {

        clear();

        // Stopped first, so no timeout is reported after destroy.
        cancelTimeout();
        activity=null;
        if (activityRef != null) {
            activityRef.clear();
        }
        // Teardown is posted to the main thread, where the callbacks also touch ads and states.
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                preloading = false;
                preloaded = false;
                // dropDelegates spares currentAD, which is destroyed once just below.
                dropDelegates();
                if (currentAD != null) {
                    currentAD.destroy();
                }

            }
        });
    }

    @Override
    public View getAdView() {
        // Needs a chosen delegate; currentAD is null before a success and after a timeout.
        return currentAD.getAdView();
    }

    @Override
    public void render() {
        if (currentAD != null) {
            currentAD.render();
        }
    }

    @Override
    public void showAD(final Activity activity, final ViewGroup container) {
        // Stopping the guard here keeps it from firing while the ad is on screen.
        clear();
        cancelTimeout();
        RunUtil.get().mainThread().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // Showing ends any preload, so isPreloaded is false afterwards.
                        if (checkActivity() && currentAD != null) {
                            preloading = false;
                            preloaded = false;
                            currentAD.showAD(activity, container);
                        }
                    }
                }
        );

    }

    //Native AD的回调
    @Override

    public void onSuccess(final int index, final View view) {
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                // A delegate already dropped by a winner or by the timer has no say.
                if (states[index] == 3) {
                    return;
                }
                states[index] = 1;
                // Higher indexes lose and are destroyed, so their later callbacks are ignored.
                for (int i = index + 1; i < ads.length; i++) {
                    states[i] = 3;
                    if (ads[i] != null) {
                        ads[i].destroy();
                        ads[i] = null;
                    }
                }
                // An earlier delegate that has not failed still decides, under the 5 s guard;
                // this one stays marked loaded for onFailed to pick.
                if (index > 0) {
                    for (int i = index - 1; i >= 0; i--) {
                        if (states[i] != 2) {
                            return;
                        }
                    }
                }
                // The guard is stopped only once a delegate is actually chosen.
                cancelTimeout();
                currentAD = ads[index];
                onPreload();
                // For example, preloading false and autoShow true shows the ad in the container at
                // once; with autoShow false the caller gets the view below and shows it.
                if (!preloading) {
                    if (autoShow) {
                        showAD(activity, container);
                    }
                } else {
                    preloaded = true;


                }
                // This is sent in a preload too; with autoShow, the listener gets no onSuccess.
                if (listener != null && !autoShow) {
                    listener.onSuccess(index, currentAD.getAdView());
                }
            }
        });
    }

    @Override
    public void onADPresent(final AdLogInfo logInfo2) {
        // Cancelled on the calling thread, before the post.
        cancelTimeout();
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADPresent(logInfo2);
                }
            }
        });
    }

    @Override

    public void onFailed(final int index, final AdError adError) {

        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                // Late failures of dropped delegates are ignored.
                if (states[index] == 3) {
                    return;
                }
                states[index] = 2;
                ILog.e(String.format(Locale.getDefault(), "onFailed index=%d code=%s, msg=%s", index, adError.getErrorCode(), adError.getErrorMsg()));
                // Nothing is decided while an earlier delegate may still load.
                if (index > 0) {
                    for (int i = index - 1; i >= 0; i--) {
                        if (states[i] != 2) {
                            return;
                        }
                    }
                }
                // For example, after index 0 fails, [2,0,1] waits on slot 1; when it fails too,
                // [2,2,1] chooses ads[2] and stops the guard.
                for (int i = index + 1; i < states.length; i++) {
                    if (states[i] == 0) {
                        return;
                    } else if (states[i] == 1) {
                        cancelTimeout();
                        currentAD = ads[i];
                        onPreload();
                        if (!preloading) {
                            if (autoShow) {
                                showAD(activity, container);
                            }
                        } else {
                            preloaded = true;


                        }
                        // i, not index, is reported, since the later delegate is the one chosen.
                        if (listener != null && !autoShow) {
                            listener.onSuccess(i, currentAD.getAdView());
                        }
                        break;
                    }
                }

                // Any slot that has not failed means a choice is made or pending.
                for (int state : states) {
                    if (state != 2) {
                        return;
                    }
                }
                //全部downstreamAD失败时请求下一组（多downstreamAD请求时使用）
                if (!parseAdResponse()) {
                    // Out of groups: parseAdResponse has already stopped the guard, and the
                    // listener gets this delegate's index and error.
                    clear();
                    notifyFailure(index, adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onADClicked(final AdLogInfo logInfo2) {
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADClicked(logInfo2);
                }
            }
        });
    }

    @Override

    public void onADClosed(final AdLogInfo logInfo2) {
        // Closing ends the ad's life: flags are reset and delegates destroyed on the main thread.
        clear();
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                preloading = false;
                preloaded = false;
                // Every delegate of the group is destroyed, but slots and states are left as they
                // are.
                for (INativeAD ad : ads) {
                    if (ad != null) {
                        ad.destroy();
                    }
                }
                // Forwarded without an Activity check.
                if (listener != null) {
                    listener.onADClosed(logInfo2);
                }

            }
        });
    }

    @Override
    public void onPreload() {
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {
                // Unlike the interstitial's onPreload, this needs the Activity.
                if (checkActivity() && listener != null) {
                    listener.onPreload();
                }
            }
        });
    }

    //预加载
    @Override
    public void preloadAD() {
        preloading = true;
        loadAD();
    }

    /**
     * 是否已经预加载
     */
    public boolean isPreloaded() {
        return preloaded;
    }

    /**
     * 是否正在预加载
     */
    public boolean isPreloading() {
        // True only from preloadAD until a delegate is chosen or a failure is reported.
        return preloading && !preloaded && !failed;
    }

    /**
     * handleAdReqError，明确为请求AD参数错误
     * ADFactory：获取AD参数错误
     */
    @Override

    public void handleAdReqError(int code, String msg) {
        // Index 7 is the fixed index for failures before any delegate exists.
        notifyFailure(7, code, msg);
    }

    //多downstreamAD请求时使用

    /**
     * handleAdInfo，AD參數返回后
     */
    @Override
    public void handleAdInfo(final AdInfoList adInfo, long timestamp, String orderId) {
        // Delegates are built on the main thread, where their callbacks later update states.
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override

            public void run() {


                // addAll2 queues the groups; apt and orderId are stored before parseAdResponse
                // hands them to delegates.
                addAll2(adInfo);
                apt = adInfo.getApt();
                NativeAD.this.orderId = orderId;
                if (!parseAdResponse()) {
                    // An empty or unparsable response is reported as code 200003 at index 7.
                    handleAdReqError(200003, "get ad info error.");
                }

            }
        });
    }

    private void cancelTimeout() {
        timeoutTimer.cancel();
    }

    // Marks every slot dropped and empties it, destroying all delegates but currentAD; with
    // currentAD null, as after the timer, every delegate is destroyed.
    private void dropDelegates() {
        if (ads == null) {
            return;
        }
        for (int i = 0; i < ads.length; i++) {
            states[i] = 3;
            if (ads[i] != null && ads[i] != currentAD) {
                ads[i].destroy();
            }
            ads[i] = null;
        }
    }


    //多downstreamAD请求时使用
    private boolean parseAdResponse() {
        String adResp = poll();

        ILog.i("make next adResp ：" + adResp);
        // Running out of groups ends the load, so the guard is stopped here too.
        if (adResp == null) {
            cancelTimeout();
            return false;
        }
        AdInfo2[] aics = JsonUtil.parseArray(adResp, AdInfo2.class);

        if (aics == null) {
            cancelTimeout();
            return false;
        }
        // New arrays replace the previous group's, and every state starts at 0.
        ads = new INativeAD[aics.length];
        states = new int[aics.length];
        try {
            for (int i = 0; i < aics.length; i++) {

                // Each delegate gets its index, the size, container and autoShow, and this object
                // as its listener.
                ads[i] = ADFactory.getNativeADDelegate(aics[i], posId, apt, i, width, height, refreshInterval, orderId, activityRef.get(), container, this, autoShow, componentType);
            }
            return true;
        } catch (Exception e) {
            ILog.p(e);
            return false;
        }
    }

    // Notify failure
    private void notifyFailure(final int index, final int adErrorCode, final String adErrorMsg) {
        // Cancelling here covers every failure path, checkActivity's included.
        cancelTimeout();
        RunUtil.get().mainThread().execute(
                new Runnable() {

                    @Override

                    public void run() {
                        failed = true;
                        if (listener != null) {
                            listener.onFailed(index, new AdError(adErrorCode, adErrorMsg));
                        }
                    }
                }
        );
    }
    //The current Activity which into NativeAD is null.
    private boolean checkActivity() {
        // A missing Activity or reference is reported at index 7 with code 200014; the strong
        // activity field used by the show paths is refreshed here.
        activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            notifyFailure(7, 200014, "NativeAD's activity null.");
            return false;
        }
        return true;
    }

}
