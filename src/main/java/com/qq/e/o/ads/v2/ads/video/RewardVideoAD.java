/*
 * Runs one rewarded-video request across several ad delegates and passes their events on to the
 * caller's listener. loadAD, or preloadAD, which sets preloading first, asks the base class for ad
 * parameters. handleAdInfo then queues the responses off the main thread, and buildAds turns the
 * next queued response into a delegate array with a matching array of load states. Delegate
 * callbacks run on the main thread: the lowest-index delegate that loaded wins once every earlier
 * slot has failed, and it is either shown at once or held as preloaded. When a whole round fails
 * or times out, buildAds tries the next queued response before the failure reaches the listener.
 */
package com.qq.e.o.ads.v2.ads.video;

import android.app.Activity;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.base.BaseAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.manager.ADFactory;
import com.qq.e.o.ads.v2.pi.IRewardVideoAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.data.model.RewardInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

/**
 * Serves both as the public ad object and as the RewardVideoADListener that every delegate reports
 * back to.
 */
public class RewardVideoAD extends BaseAD
        implements IRewardVideoAD, RewardVideoADListener {

    // Per-delegate load states kept in adStates
    private static final int STATE_LOADING = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_FAILED = 2;
    // Set on delegates after an earlier one succeeded; they are destroyed
    private static final int STATE_TIMEOUT = 3;

    private WeakReference<Activity> activityRef;
    /**
     * Strong copy of the activity, refreshed from activityRef by each ensureActivity call and used
     * by showAD when a delegate wins; destroy sets it to null.
     */
    private Activity activity;
    private String placementId;
    private RewardVideoADListener listener;
    /**
     * Delegate chosen for display, set by onSuccess, onFailed or onADTimeout; hasShown, isValid
     * and getExpireTimestamp fall back to false or 0 while it is null.
     */
    private IRewardVideoAD currentAD;
    /**
     * ads and adStates are rebuilt together by buildAds, one slot per parsed AdInfo2, so the index
     * passed to onSuccess or onFailed addresses both arrays.
     */
    private IRewardVideoAD ads[];
    private int adStates[];
    /**
     * Copied from the ad info list and passed unchanged to every delegate that buildAds creates.
     */
    private int apt;
    private String orderId;
    private long requestTime;
    /**
     * When preloading is set, the winner is held instead of shown and preloaded records that it is
     * held; loadFailed makes isPreloading false, and timedOut stops a second timeout report in the
     * same round.
     */
    private boolean preloading = false;
    private boolean preloaded = false;
    private boolean loadFailed = false;
    private boolean timedOut = false;
    /**
     * loadAD replaces this with a value from HXADConfig, depending on whether a preload is
     * running, and each delegate built after that receives it.
     */
    private long timeout = 6000;

    public RewardVideoAD(
            final Activity activity,
            String placementId,
            RewardVideoADListener listener) {
        // Delegates to the full constructor with componentType 0.
        this(activity, placementId, listener, 0);
    }

    public RewardVideoAD(
            final Activity activity,
            String placementId,
            RewardVideoADListener listener,
            int componentType) {
        this.componentType = componentType;
        // Returns early on a null activity, which leaves placementId, activityRef and listener
        // unset.
        if (activity == null) {
            ILog.e("params error, activity=null");
            return;
        }
        ILog.i("RewardVideoAD construction");
        this.placementId = placementId;
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void destroy() {
        clear();
        activity = null;
        activityRef.clear();
        // The flags and the current delegate are reset on the main thread, the same thread on
        // which the delegate callbacks change them.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                preloading = false;
                preloaded = false;
                loadFailed = false;
                if (currentAD != null) {
                    currentAD.destroy();
                }
            }
        });
    }

    @Override
    public long getExpireTimestamp() {
        if (currentAD != null) {
            return currentAD.getExpireTimestamp();
        }
        return 0;
    }

    @Override
    public void handleAdInfo(
            final AdInfoList adInfo,
            final long requestTime,
            final String orderId) {
        // addAll2 runs off the main thread and must come before buildAds, which polls the
        // responses it queued and runs on the main thread with the delegate callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                addAll2(adInfo);
                // apt, orderId and requestTime are stored before the main-thread post, so buildAds
                // can read them for every delegate it creates, including in later rounds.
                apt = adInfo.getApt();
                RewardVideoAD.this.orderId = orderId;
                RewardVideoAD.this.requestTime = requestTime;
                RunUtil.get().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!buildAds()) {
                            // If the first response cannot be polled, parsed or turned into
                            // delegates, it is reported as a request error.
                            handleAdReqError(200003, "get ad info error.");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void handleAdReqError(int errorCode, String errorMessage) {
        notifyFailed(7, errorCode, errorMessage);
    }

    @Override
    public boolean hasShown() {
        if (currentAD != null) {
            return currentAD.hasShown();
        }
        return false;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isPreloading() {
        // True only between preloadAD and the point where a winner is held or loading fails; for
        // example, preloading=true, preloaded=false and loadFailed=false give true.
        return preloading && !preloaded && !loadFailed;
    }

    @Override
    public boolean isValid() {
        if (currentAD != null) {
            return currentAD.isValid();
        }
        return false;
    }

    @Override
    public void loadAD() {
        // Clears the failure flag so that isPreloading can report true again for the new attempt.
        loadFailed = false;
        if (preloading) {
            timeout = HXADConfig.getRvAdTimeoutPreload();
        } else {
            timeout = HXADConfig.getRvAdTimeoutLoad();
        }
        // The request is sent only while the activity is still alive; otherwise ensureActivity has
        // already reported the failure.
        if (ensureActivity()) {
            fetchADParams(
                    activity.getApplicationContext(),
                    placementId,
                    5,
                    -1,
                    componentType);
        }
    }

    @Override
    public void onADClicked(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Like the other forwarded events, this posts to the main thread, needs a live
                // activity, and drops the event when no listener is set.
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onADClicked(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onADClosed(final AdLogInfo logInfo) {
        // After close, every delegate of the round is destroyed and the preload flags are reset,
        // so the next show needs a fresh loadAD or preloadAD.
        clear();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                preloading = false;
                preloaded = false;
                for (IRewardVideoAD ad : ads) {
                    if (ad != null) {
                        ad.destroy();
                    }
                }
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onADClosed(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onADLoad() {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onADLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onADPresent(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onADPresent(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onADShow() {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onADShow();
                    }
                }
            }
        });
    }

    @Override
    public void onADTimeout() {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // A delegate that already succeeded takes priority over the timeout: the first
                // SUCCESS slot becomes currentAD and is shown or held.
                for (int i = 0; i < adStates.length; i++) {
                    if (adStates[i] != STATE_SUCCESS) {
                        continue;
                    }
                    currentAD = ads[i];
                    onPreload();
                    if (!preloading) {
                        showAD(activity);
                    } else {
                        preloaded = true;
                    }
                    return;
                }
                // With no winner, the next queued response is tried; the listener hears of the
                // timeout only when none is left and none was reported yet, and timedOut then
                // blocks repeats from other delegates.
                if (!buildAds() && !timedOut) {
                    clear();
                    loadFailed = true;
                    timedOut = true;
                    if (ensureActivity()) {
                        if (listener != null) {
                            listener.onADTimeout();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFailed(final int index, final AdError error) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Late failures from delegates discarded after an earlier winner are ignored.
                if (adStates[index] == STATE_TIMEOUT) {
                    return;
                }
                adStates[index] = STATE_FAILED;
                ILog.e(String.format(
                        Locale.getDefault(),
                        "onFailed index=%d code=%s, msg=%s",
                        index,
                        error.getErrorCode(),
                        error.getErrorMsg()));
                // Lower indexes have priority, so this returns while any earlier slot has not
                // failed; that slot's own callback decides the outcome.
                for (int i = index - 1; i >= 0; i--) {
                    if (adStates[i] != STATE_FAILED) {
                        return;
                    }
                }
                // Scans the later slots in order: a slot still loading must finish first, and the
                // first one already succeeded becomes the winner. For example, with states
                // [FAILED, this, SUCCESS] and index 1, slot 2 is chosen.
                for (int i = index + 1; i < adStates.length; i++) {
                    if (adStates[i] == STATE_LOADING) {
                        return;
                    } else if (adStates[i] == STATE_SUCCESS) {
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
                // Only when every slot has failed is the next queued response tried; if none is
                // left, the failure is reported with this delegate's index and error.
                for (int state : adStates) {
                    if (state != STATE_FAILED) {
                        return;
                    }
                }
                if (!buildAds()) {
                    clear();
                    notifyFailed(index, error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onPreload() {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onPreload();
                    }
                }
            }
        });
    }

    @Override
    public void onReward(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onReward(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onRewardVerify(final RewardInfo rewardInfo, final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onRewardVerify(rewardInfo, logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onSkippedVideo(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onSkippedVideo(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(final int index) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Slots after the winner are marked TIMEOUT and destroyed, because a lower index
                // has priority and their later callbacks must be ignored.
                adStates[index] = STATE_SUCCESS;
                for (int i = index + 1; i < ads.length; i++) {
                    adStates[i] = STATE_TIMEOUT;
                    if (ads[i] != null) {
                        ads[i].destroy();
                        ads[i] = null;
                    }
                }
                // Waits while any earlier slot is still loading. For example, with states
                // [LOADING, SUCCESS] this returns, and when slot 0 later fails, its onFailed scans
                // forward and selects slot 1.
                for (int i = index - 1; i >= 0; i--) {
                    if (adStates[i] != STATE_FAILED) {
                        return;
                    }
                }
                currentAD = ads[index];
                onPreload();
                if (!preloading) {
                    showAD(activity);
                } else {
                    preloaded = true;
                }
            }
        });
    }

    @Override
    public void onVideoCached(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onVideoCached(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onVideoComplete(final AdLogInfo logInfo) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (ensureActivity()) {
                    if (listener != null) {
                        listener.onVideoComplete(logInfo);
                    }
                }
            }
        });
    }

    @Override
    public void preloadAD() {
        // Sets preloading before loadAD so that the preload timeout is chosen and the winner is
        // held for a later showAD call instead of being shown.
        preloading = true;
        loadAD();
    }

    public void setRewardParams(Map<String, String> rewardParams) {
        // Writes a static field on HXADConfig, so the map applies to every instance, not only this
        // one.
        HXADConfig.rewardParams = rewardParams;
    }

    @Override
    public void showAD(final Activity activity) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Does nothing until a delegate has been chosen, or when the given activity is
                // null.
                if (currentAD != null && activity != null) {
                    // A delegate that has already been shown or is no longer valid is not reused:
                    // the preload flags are dropped and a fresh load starts, and its winner is
                    // then shown directly because preloading is now false.
                    if (!currentAD.hasShown()) {
                        if (currentAD.isValid()) {
                            currentAD.showAD(activity);
                        } else {
                            ILog.e("激励视频广告已过期，现在重新请求并展示");
                            preloading = false;
                            preloaded = false;
                            loadAD();
                        }
                    } else {
                        ILog.e("激励视频广告已展示过，现在重新请求并展示");
                        preloading = false;
                        preloaded = false;
                        loadAD();
                    }
                }
            }
        });
    }

    private boolean buildAds() {
        // Each call takes one queued response; false means none is left, the JSON did not parse,
        // or a delegate could not be constructed.
        String adResp = poll();
        ILog.i("make next adResp ："+adResp);
        if (adResp == null) {
            return false;
        }
        AdInfo2 adInfo2[] = JsonUtil.parseArray(
                adResp,
                AdInfo2.class);
        if (adInfo2 == null) {
            return false;
        }
        // Both arrays are replaced together, so index i names the delegate built from adInfo2[i]
        // and its state, which starts at 0, the LOADING value.
        ads = new IRewardVideoAD[adInfo2.length];
        adStates = new int[adInfo2.length];
        for (int i = 0; i < adInfo2.length; i++) {
            try {
                // Each delegate receives its index i and this object as listener, which is how
                // onSuccess and onFailed learn which slot reported.
                ads[i] = ADFactory.getRewardVideoADDelegate(
                        adInfo2[i],
                        placementId,
                        apt,
                        i,
                        orderId,
                        activityRef.get(),
                        this,
                        componentType,
                        timeout,
                        requestTime);
            } catch (Exception e) {
                ILog.p(e);
                return false;
            }
        }
        // Clears timedOut so that a timeout in the new round can be reported again.
        timedOut = false;
        return true;

    }

    private boolean ensureActivity() {
        // Refreshes the strong activity field from the weak reference; if the activity is gone,
        // the failure goes to the listener and callers skip their work.
        activity = activityRef.get();
        if (activity == null) {
            notifyFailed(7, 200007, "RewardVideoAD's activity null.");
            return false;
        }
        return true;
    }

    private void notifyFailed(final int index, final int errorCode, final String errorMsg) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // loadFailed is set on the main thread just before the listener call, which makes
                // isPreloading return false.
                loadFailed = true;
                if (listener != null) {
                    listener.onFailed(
                            index,
                            new AdError(errorCode, errorMsg));
                }
            }
        });
    }
}
