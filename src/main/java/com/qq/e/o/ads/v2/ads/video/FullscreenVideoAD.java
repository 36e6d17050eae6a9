/*
 * Loads a fullscreen video ad by fetching ad parameters, parsing each response into an array,
 * building one delegate per element at once and letting each report back by its index. The
 * earliest slot in list order that loads while every earlier slot failed wins; it is shown at
 * once, or held until showAD when preloadAD started the load. loadAD or preloadAD starts a 5000 ms
 * timeout and the fetch; handleAdInfo builds the delegates on the main thread, and the onSuccess
 * and onFailed handlers run there too, updating states and choosing delegateAD. If every slot
 * fails, the next response is tried before the caller gets onFailed.
 */
package com.qq.e.o.ads.v2.ads.video;

import android.app.Activity;
import android.os.CountDownTimer;

import com.qq.e.o.ads.v2.base.BaseAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.manager.ADFactory;
import com.qq.e.o.ads.v2.pi.IFullscreenVideoAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class FullscreenVideoAD extends BaseAD implements IFullscreenVideoAD, FullscreenVideoADListener {
    /**
     * Set by preloadAD; when a winner is chosen while true, preloaded is set instead of showing,
     * and showAD clears both.
     */
    private boolean preloading = false;
    private boolean preloaded = false;
    private FullscreenVideoADListener listener;
    /**
     * The chosen slot's delegate, which showAD, hasShown and getExpireTimestamp use.
     */
    private IFullscreenVideoAD delegateAD;
    /**
     * One delegate per element of the current array; the array index is the index passed to the
     * factory and reported back in onSuccess and onFailed.
     */
    private IFullscreenVideoAD[] delegateADs;
    private String orderId;
    /**
     * Parallel to delegateADs: 0 pending, 1 loaded, 2 failed, 3 dropped because an earlier slot
     * succeeded, the load timed out or the ad was destroyed.
     */
    private int[] states;
    private WeakReference<Activity> activityRef;
    private String posId;
    private Activity currentActivity;
    private int adType;
    /**
     * Fixed 5000 ms load timeout; on finish it drops every still-pending slot and reports code
     * 200004.
     */
    private final CountDownTimer timeOutTimer = new CountDownTimer(5000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (listener != null) {
                // Clearing delegateAD makes a later showAD do nothing.
                delegateAD = null;
                dropPendingADs();
                ILog.e(String.format(Locale.getDefault(), "FullscreenVideoAD onFailed code=%s, msg=%s", 200004, "time out."));
                FullscreenVideoAD.this.notifyFailed(9, 200004, "time out.");
            }
        }
    };

    public FullscreenVideoAD(Activity activity, String posId, FullscreenVideoADListener listener) {
        // Uses componentType 0.
        this(activity, posId, listener, 0);
    }

    public FullscreenVideoAD(Activity activity, String posId, FullscreenVideoADListener listener, int componentType) {
        // Assigned before the activity check, so it is kept even when construction stops early.
        this.componentType = componentType;
        if (activity == null) {
            ILog.e("params error,activity=null");
            return;
        }
        ILog.i("FullscreenVideoAD  construction");
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        this.posId = posId;
    }

    /**
     * Parses the next response as an array and builds a delegate for each element; for a
     * three-element array, states becomes {0, 0, 0} with all slots pending. An exception from any
     * slot's factory call makes it return false; a null or unparsable response cancels the timeout
     * and returns false.
     */
    private boolean makeNextAd() {
        String adResp = poll();
        ILog.i("make next adResp ：" + adResp);
        if (adResp != null) {
            AdInfo2[] adInfos = JsonUtil.parseArray(adResp, AdInfo2.class);
            if (adInfos != null) {
                delegateADs = new IFullscreenVideoAD[adInfos.length];
                states = new int[adInfos.length];
                try {
                    for (int index = 0; index < adInfos.length; index++) {
                        delegateADs[index] = ADFactory.getFullscreenVideoADDelegate(adInfos[index], posId, adType,
                                index, orderId, activityRef.get(), this, componentType);
                    }
                    return true;
                } catch (Exception e) {
                    ILog.p(e);
                }
            } else {
                cancelTimeOut();
            }
        } else {
            cancelTimeOut();
        }
        return false;
    }

    @Override
    public void destroy() {
        clear();
        cancelTimeOut();
        currentActivity = null;
        activityRef.clear();
        // Delegate teardown is posted to the main thread, where the slot callbacks also read and
        // write the state arrays.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                preloading = false;
                preloaded = false;
                if (delegateAD != null) {
                    delegateAD.destroy();
                }
                dropPendingADs();
            }
        });
    }

    @Override
    public long getExpireTimestamp() {
        // Returns 0 until a slot has been chosen.
        return delegateAD != null ? delegateAD.getExpireTimestamp() : 0;
    }

    /**
     * 在主线程中进行数据解析
     */
    @Override
    public void handleAdInfo(final AdInfoList adInfo, long timestamp, final String orderId) {
        // Parsing runs on the main thread, so makeNextAd builds the delegates there, where their
        // callbacks read and write the state arrays.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                addAll2(adInfo);
                adType = adInfo.getApt();
                FullscreenVideoAD.this.orderId = orderId;
                if (!makeNextAd()) {
                    handleAdReqError(200003, "get ad info error.");
                }
            }
        });
    }

    /**
     * 广告接口请求失败的回调
     */
    @Override
    public void handleAdReqError(int error, String msg) {
        notifyFailed(7, error, msg);
    }

    @Override
    public boolean hasShown() {
        return delegateAD != null ? delegateAD.hasShown() : false;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isPreloading() {
        // True only between preloadAD and a winner being held.
        return preloading && !preloaded;
    }

    @Override
    public void loadAD() {
        if (checkActivity()) {
            // The timer starts before the fetch, so the whole request and load count against the
            // 5000 ms.
            timeOutTimer.start();
            fetchADParams(currentActivity.getApplicationContext(), posId, 7, -1, componentType);
        }
    }

    /****************************************全屏视频回调，转发到外部***************************************************/

    @Override
    public void onADClicked(final AdLogInfo ai) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADClicked(ai);
                }
            }
        });
    }

    @Override
    public void onADClosed(final AdLogInfo ai) {
        // The timeout is cancelled and every remaining delegate destroyed on the main thread
        // before the close is forwarded.
        clear();
        cancelTimeOut();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                preloading = false;
                preloaded = false;
                for (IFullscreenVideoAD delegateAD : delegateADs) {
                    if (delegateAD != null) {
                        delegateAD.destroy();
                    }
                }
                if (checkActivity() && listener != null) {
                    listener.onADClosed(ai);
                }
            }
        });
    }

    @Override
    public void onADLoad() {
        // The timeout is cancelled on the calling thread right away, before the forward is posted.
        cancelTimeOut();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADLoad();
                }
            }
        });
    }

    @Override
    public void onADPresent(final AdLogInfo ai) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADPresent(ai);
                }
            }
        });
    }

    @Override
    public void onADShow() {
        cancelTimeOut();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onADShow();
                }
            }
        });
    }

    @Override
    public void onFailed(final int index, final AdError error) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // A slot already dropped ignores its late failure.
                if (states[index] == 3) {
                    return;
                }
                states[index] = 2;
                ILog.e(String.format(Locale.getDefault(), "onFailed index=%d code=%s, msg=%s", index, error.getErrorCode(), error.getErrorMsg()));
                //判断前面的广告是否都已失败，否则等待
                if (index > 0) {
                    for (int i = index - 1; i >= 0; i--) {
                        if (states[i] != 2) {
                            return;
                        }
                    }
                }
                //在其后的最靠前的已经就绪的广告发出preload通知
                int i = index + 1;
                while (i < states.length) {
                    if (states[i] != 0) {
                        if (states[i] == 1) {
                            delegateAD = delegateADs[i];
                            onPreload();
                            if (!preloading) {
                                // currentActivity is the activity last read by checkActivity.
                                showAD(currentActivity);
                            } else {
                                preloaded = true;
                            }
                            // After the break, the all-failed check below returns because the
                            // chosen slot's state is 1.
                            break;
                        }
                        i++;
                    } else {
                        //后面的广告还未返回结果，继续等待
                        return;
                    }
                }
                // Reached only when no later slot is pending; the next response is tried only if
                // every slot failed.
                for (int state : states) {
                    if (state != 2) {
                        return;
                    }
                }
                //在广告列表中没有找到合适的广告，再做请求
                if (!makeNextAd()) {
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
                if (checkActivity() && listener != null) {
                    listener.onPreload();
                }
            }
        });
    }

    @Override
    public void onSkippedVideo(final AdLogInfo ai) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onSkippedVideo(ai);
                }
            }
        });
    }

    @Override
    public void onSuccess(final int index) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // A slot already dropped ignores its late success.
                if (states[index] == 3) {
                    return;
                }
                //任意一个广告完成后，之后的广告都不需要加载
                cancelTimeOut();
                states[index] = 1;
                // Every later slot is dropped and destroyed, even one already loaded, since this
                // earlier slot outranks it; in a four-slot array, slot 1 loading marks slots 2 and
                // 3 as 3.
                for (int i = index + 1; i < delegateADs.length; i++) {
                    states[i] = 3;
                    if (delegateADs[i] != null) {
                        delegateADs[i].destroy();
                        delegateADs[i] = null;
                    }
                }
                //判断前面的广告是否都已失败，否则等待
                if (index > 0) {
                    for (int i = index - 1; i >= 0; i--) {
                        if (states[i] != 2) {
                            return;
                        }
                    }
                }
                // Every earlier slot failed, so this slot wins.
                delegateAD = delegateADs[index];
                onPreload();
                if (!preloading) {
                    showAD(currentActivity);
                } else {
                    preloaded = true;
                }
            }
        });
    }

    @Override
    public void onVideoCached(final AdLogInfo ai) {
        cancelTimeOut();
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onVideoCached(ai);
                }
            }
        });
    }

    @Override
    public void onVideoComplete(final AdLogInfo ai) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (checkActivity() && listener != null) {
                    listener.onVideoComplete(ai);
                }
            }
        });
    }

    @Override
    public void preloadAD() {
        // Set before loadAD so the winner is held rather than shown.
        preloading = true;
        loadAD();
    }

    /**
     * 广告不为空才能展示广告
     */
    @Override
    public void showAD(final Activity activity) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no slot has been chosen or no activity is given.
                if (delegateAD != null && activity != null) {
                    preloading = false;
                    preloaded = false;
                    delegateAD.showAD(activity);
                }
            }
        });
    }

    /******************************************************私有方法***********************************************************/

    private void cancelTimeOut() {
        timeOutTimer.cancel();
    }

    /**
     * Only pending slots are marked dropped and destroyed; loaded and failed ones are kept. Before
     * the first array exists it does nothing.
     */
    private void dropPendingADs() {
        if (states == null) {
            return;
        }
        for (int i = 0; i < states.length; i++) {
            if (states[i] == 0) {
                states[i] = 3;
                if (delegateADs[i] != null) {
                    delegateADs[i].destroy();
                    delegateADs[i] = null;
                }
            }
        }
    }

    private boolean checkActivity() {
        currentActivity = activityRef.get();
        if (currentActivity == null) {
            // A lost activity is reported as code 200008.
            notifyFailed(7, 200008, "FullscreenVideoAD's activity null.");
            return false;
        }
        return true;
    }

    private void notifyFailed(final int index, final int errorCode, final String errorMsg) {
        cancelTimeOut();
        // The listener is checked when the runnable runs on the main thread.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(index, new AdError(errorCode, errorMsg));
                }
            }
        });
    }
}
