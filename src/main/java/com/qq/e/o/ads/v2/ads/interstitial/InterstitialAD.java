/*
 * Loads one interstitial from a ranked group of network delegates, then shows it or keeps it as
 * preloaded. loadAD starts the inherited fetchADParams. handleAdInfo queues the response, and
 * parseAdResponse builds the next group's delegates, each reporting back to this object by its
 * index. The callbacks run on the main thread and use the states array so the lowest-index
 * delegate that loads wins once every earlier one has failed. When a whole group fails or times
 * out, the next queued group is tried before the failure reaches the caller's listener.
 */
package com.qq.e.o.ads.v2.ads.interstitial;

import android.app.Activity;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.base.BaseAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.manager.ADFactory;
import com.qq.e.o.ads.v2.pi.IInterstitialAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * This class represents an interstitialAD.
 * <p>if activity which initialized InterstitialAD is destroyed, then InterstitialAD can't work.</p>
 * <p>Listener callbacks are delivered on the main thread.</p>
 */

@SuppressWarnings("unused")
public class InterstitialAD extends BaseAD implements IInterstitialAD, InterstitialADListener {
    /**
     * Weak, so this object does not keep the Activity alive; checkActivity reads it again before
     * each use.
     */
    private WeakReference<Activity> activityRef;//Activity
    /**
     * Refreshed from activityRef by each checkActivity call, cleared by destroy, and passed to
     * showAD when a delegate is chosen.
     */
    private Activity activity;//Activity
    /**
     * The caller's listener; it may be null, so every forward checks it.
     */
    private InterstitialADListener listener;//Listener
    private String posId;
    //多downstreamAD请求时使用
    private IInterstitialAD currentAD;
    /**
     * The current group's delegates, in response order; a slot's index is the one the delegate
     * passes back to onSuccess and onFailed, and a slot is nulled once destroyed.
     */
    private IInterstitialAD[] ads;
    // per-delegate state: 0 loading, 1 loaded, 2 failed, 3 dropped
    private int[] states;
    //预加载
    private boolean preloading = false;
    /**
     * Set once a delegate is chosen during a preload; showing is then left to the caller's showAD.
     */
    private boolean preloaded = false;

    /**
     * Set by any failure report and reset by loadAD; while set, isPreloading is false.
     */
    private boolean failed = false;
    /**
     * Keeps onADTimeout from telling the listener twice once no group is left; parseAdResponse
     * resets it whenever it builds a new group.
     */
    private boolean timeoutNotified = false;

    /**
     * Taken from the ad response and passed to every delegate.
     */
    private int apt;
    private String orderId;

    /**
     * 6000 ms only until loadAD replaces it from HXADConfig; it is handed to each delegate when
     * the group is built.
     */
    private long timeoutMillis = 6000;

    /**
     * InterstitialAD
     *
     * @param activity,    Activity which is interstitialAD's container
     * @param posId,       AD position id
     * @param listener,    Listener
     */
    public InterstitialAD(Activity activity, String posId, InterstitialADListener listener) {
        // componentType defaults to 0.
        this(activity, posId, listener, 0);

    }

    public InterstitialAD(Activity activity, String posId, InterstitialADListener listener, int componentType) {

        this.componentType = componentType;
        // With a null activity, only componentType is stored; activityRef, listener and posId stay
        // unset.
        if (activity == null) {
            ILog.e("params error,activity=null");
            return;
        }
        ILog.i("InterstitialAD  construction");
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        this.posId = posId;


    }

    @Override
    public void loadAD() {
        // Clears an earlier failure so isPreloading is correct for this attempt.
        failed = false;
        // preloadAD sets preloading before calling here, so the timeout matches the mode.
        if (preloading) {
            timeoutMillis = HXADConfig.getInsertAdTimeoutPreload();
        } else {
            timeoutMillis = HXADConfig.getInsertAdTimeoutLoad();

        }
        // A missing Activity has already been reported by checkActivity (index 7, code 200013), so
        // nothing more is done.
        if (checkActivity()) {


            fetchADParams(activity.getApplicationContext(), posId, 2, -1, componentType);
        }

    }

    @Override
    public void destroy() {

        clear();
        activity=null;
        if (activityRef != null) {
            activityRef.clear();
        }
        // Other delegates of the group are destroyed first, so currentAD, which dropOthers spares,
        // is destroyed just once below.
        dropOthers(currentAD);
        // The flags are reset only when a delegate had been chosen.
        if (currentAD != null) {
            preloading = false;
            preloaded = false;
            failed = false;
            currentAD.destroy();
        }
    }

    @Override
    public void showAD(Activity activity) {

        // Posted to the main thread; before a delegate is chosen, or with a null activity, it does
        // nothing.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (currentAD != null && activity != null) {
                    currentAD.showAD(activity);
                }
            }
        });
    }


    /**
     * handleAdReqError，明确为请求AD参数错误
     * ADFactory：获取AD参数错误
     */
    @Override
    public void handleAdReqError(int code, String msg) {
        // Index 7 is the fixed index for failures that happen before any delegate exists, as in
        // checkActivity.
        notifyFailure(7, code, msg);
    }

    //预加载
    @Override
    public void preloadAD() {
        // preloading is cleared only by destroy, so a later loadAD on this object still uses the
        // preload timeout and does not show on its own.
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
        // True only from preloadAD until a delegate is chosen or a failure is reported; for
        // example, preloading true, preloaded false and failed false gives true.
        return preloading && !preloaded && !failed;
    }

    //多downstreamAD请求时使用

    /**
     * handleAdInfo，AD参数返回后
     */
    @Override
    public void handleAdInfo(final AdInfoList adInfo, final long timestamp, String orderId) {
        // Delegates are built on the main thread, where the state arrays are later read and
        // written by the callbacks.
        RunUtil.get().mainThread().execute(new Runnable() {

            @Override
            public void run() {

                // addAll2 queues the response's groups; parseAdResponse then takes the first of
                // them.
                addAll2(adInfo);
                // apt and orderId must be stored before parseAdResponse, which hands them to every
                // delegate.
                apt = adInfo.getApt();
                InterstitialAD.this.orderId = orderId;
                if (!parseAdResponse()) {

                    // An empty or unparsable response is reported as code 200003 at index 7.
                    handleAdReqError(200003, "get ad info error.");
                }
            }
        });
    }

    //多downstreamAD请求时使用
    private boolean parseAdResponse() {

        // poll() yields the next queued group as a JSON array string, or null when none is left.
        String adResp = poll();
        ILog.i("make next adResp ：" + adResp);
        if (adResp == null) {
            return false;
        }
        AdInfo2[] adInfos = JsonUtil.parseArray(adResp, AdInfo2.class);

        if (adInfos == null) {
            return false;
        }
        // New arrays replace the previous group's, and every state starts at 0 (loading).
        ads = new IInterstitialAD[adInfos.length];
        states = new int[adInfos.length];
        try {
            for (int i = 0; i < adInfos.length; i++) {


                // Each delegate gets its index i, this object as its listener, and the timeout
                // chosen by loadAD.
                ads[i] = ADFactory.getInterstitialADDelegate(adInfos[i], posId, apt, i, orderId, activityRef.get(), this, componentType, timeoutMillis);

            }
            // A new group may report its own timeout again.
            timeoutNotified = false;
            return true;
        } catch (Exception e) {
            ILog.p(e);
            return false;
        }

    }


    @Override
    public void onSuccess(final int index) {

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // A dropped delegate's success changes nothing.
                if (states[index] == 3) {
                    return;
                }
                states[index] = 1;
                // Higher indexes lose: they are marked dropped and destroyed, so their later
                // callbacks are ignored.
                for (int i = index + 1; i < ads.length; i++) {
                    states[i] = 3;
                    if (ads[i] != null) {
                        ads[i].destroy();
                        ads[i] = null;
                    }
                }
                // An earlier delegate still loading has priority. For example, with three
                // delegates, index 1 succeeds while 0 loads: states become [0,1,3] and this
                // returns; when 0 then fails, onFailed finds states[1]==1 and chooses ads[1].
                if (index > 0) {
                    for (int i = index - 1; i >= 0; i--) {
                        if (states[i] != 2) {
                            return;
                        }
                    }
                }
                currentAD = ads[index];
                // The listener gets onPreload on both paths, before any show.
                onPreload();
                // In a normal load the ad is shown at once; in a preload it is only kept.
                if (!preloading) {
                    showAD(activity);
                } else {
                    preloaded = true;

                }

            }
        });

    }

    @Override
    public void onADPresent(final AdLogInfo logInfo2) {

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Present, click, close and receive are forwarded only while the Activity exists;
                // otherwise checkActivity reports a failure instead.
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
                // Later slots are scanned: one still loading means wait, and the first loaded one
                // wins. For example, after index 0 fails, [2,0,1] stops at i=1 and waits; when 1
                // fails too, [2,2,1] picks ads[2].
                for (int i = index + 1; i < states.length; i++) {
                    if (states[i] == 0) {
                        return;
                    } else if (states[i] == 1) {
                        currentAD = ads[i];
                        onPreload();
                        if (!preloading) {
                            showAD(activity);
                        } else {
                            preloaded = true;

                        }
                        break;
                    }
                }

                // Only when every slot has failed is the next group tried; a loaded or loading
                // slot makes this return.
                for (int state : states) {
                    if (state != 2) {
                        return;
                    }
                }
                // With no group left, the listener gets this last delegate's index and error.
                if (!parseAdResponse()) {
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

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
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
                // Forwarded without the Activity check the other callbacks make.
                if (listener != null) {
                    listener.onPreload();
                }
            }
        });

    }

    @Override
    public void onADReceive() {

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADReceive();
                }
            }
        });
    }

    @Override
    public void onADTimeout() {

        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // On timeout, the lowest-index loaded delegate wins even if earlier ones are still
                // loading; all others are dropped.
                for (int i = 0; i < states.length; i++) {
                    if (states[i] == 1) {
                        dropOthers(ads[i]);
                        currentAD = ads[i];
                        onPreload();
                        if (!preloading) {
                            showAD(activity);
                        } else {
                            preloaded = true;

                        }
                        return;
                    }
                }

                // Nothing has loaded, so the whole group is dropped and the next one is tried.
                dropOthers(null);
                if (!parseAdResponse()) {
                    // With no group left, the listener hears onADTimeout rather than onFailed, at
                    // most once until a new group is built.
                    if (!timeoutNotified) {
                        clear();

                        failed = true;
                        timeoutNotified = true;
                        if (listener != null) {
                            listener.onADTimeout();
                        }
                    }
                }

            }
        });

    }


    // Notify failure
    private void notifyFailure(final int index, final int adErrorCode, final String adErrorMsg) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // failed is set on the main thread in the same step that tells the listener, so
                // isPreloading turns false then.
                failed = true;

                if (listener != null) {
                    listener.onFailed(index, new AdError(adErrorCode, adErrorMsg));
                }
            }
        });
    }

    //The current Activity which into InterstitialAD is null.
    private boolean checkActivity() {
        // This also refreshes the strong activity field used by showAD.
        activity = activityRef.get();
        if ((activity == null)) {
            ILog.w("activityNotNull null");
            notifyFailure(7, 200013, "InterstitialAD's activity null.");
            return false;
        }
        return true;
    }

    // Destroys every delegate of the current group except keep and marks it dropped.
    private void dropOthers(IInterstitialAD keep) {
        // Before any group is built, there is nothing to drop.
        if (ads == null) {
            return;
        }
        for (int i = 0; i < ads.length; i++) {
            // keep may be null, in which case every remaining delegate goes; empty slots are
            // skipped.
            if (ads[i] != null && ads[i] != keep) {
                states[i] = 3;
                ads[i].destroy();
                ads[i] = null;
            }
        }
    }

}
