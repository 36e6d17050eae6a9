/*
 * Loads a reward video ad over HTTP, caches its video file locally, and plays it in VideoActivity.
 * The constructor checks the ad info. handleAdParams then starts a timeout timer on the main
 * thread and sends the request. requestCallback picks the first valid ad, reports the load and
 * caches the video. showAD launches the player with the ad info as JSON. Playback events come back
 * as broadcasts to actionReceiver, which is registered on the application context and maps each
 * action to a listener callback. destroy unregisters the receiver and cancels the timer.
 */
package com.qq.e.o.ads.v2.delegate.hx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.base.BaseRewardVideoADDelegate;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.a.RewardVideoRequest;
import com.qq.e.o.d.a.RewardVideoResponse;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.data.model.ZTRewardVideoAdInfo;
import com.qq.e.o.s.i.u.TInfo2;
import com.qq.e.o.simpl.VideoActivity;
import com.qq.e.o.simpl.impl.utils.TInfoUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class H5RewardVideoADDelegate extends BaseRewardVideoADDelegate {

  /**
   * Senders must use these string values, which do not all match the constant names: the complete
   * action is "action_ad_complete" and the close action is "action_ad_close".
   */
  public static final String ACTION_AD_ERROR = "action_ad_error";
  public static final String ACTION_AD_EXPOSE = "action_ad_expose";
  public static final String ACTION_REWARD = "action_reward";
  public static final String ACTION_AD_CLICKED = "action_ad_clicked";
  public static final String ACTION_VIDEO_COMPLETE = "action_ad_complete";
  public static final String ACTION_AD_CLOSED = "action_ad_close";
  /**
   * Extra keys read only for ACTION_AD_ERROR; a missing code reads as -1.
   */
  public static final String ERROR_CODE = "error_code";
  public static final String ERROR_MSG = "error_msg";
  private final AQuery aQuery;
  private final int sdt;
  /**
   * Set in cacheVideo and later serialised into the VideoActivity intent. Its video URL is
   * replaced with the local file path once the video is cached.
   */
  private ZTRewardVideoAdInfo adInfo;
  /**
   * Created on the main thread in handleAdParams; every response path cancels it so onFinish does
   * not fire after an answer.
   */
  private CountDownTimer timeoutTimer;
  /**
   * elapsedRealtime at load, 0 before any load; it feeds getExpireTimestamp.
   */
  private long loadTime;

  public H5RewardVideoADDelegate(final AdInfo2 adInfo, String appPosId, int adType, int mAdIndex, final String orderId,
                                 Activity activity, RewardVideoADListener rewardVideoADListener, int componentType, long adTimeOut,
                                 long requestTime) {
    super(activity, appPosId, adInfo, mAdIndex, orderId, rewardVideoADListener, componentType, adTimeOut);
    sdt = adInfo.getSdt();
    checkAdInfo(adInfo, adType);
    aQuery = new AQuery((activity));
    adLogInfo = new AdLogInfo(sdt, adType, appPosId, orderId, requestTime);
    registerActionReceiver(activity);
  }

  /**
   * Records action 2 and reports the show; the 5 passed to the reporting calls is the reward video
   * type that checkAdInfo requires.
   */
  private void onADExpose() {
    if (isAdDestroy) {
      return;
    }

    if (mActivity == null) {
      return;
    }
    if (mADListener != null) {
      adLogInfo.setAction(2);
      mADListener.onADPresent(adLogInfo);
    }
    adShow(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
  }

  private void onADLoaded() {
    // Cancels the timeout before the destroy check so a late load still stops the timer.
    timeoutTimer.cancel();
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    loadTime = SystemClock.elapsedRealtime();

    if (mADListener != null) {
      // 注意： onADLoad 会在onVideoCached方法前触发
      mADListener.onADLoad();
      mADListener.onSuccess(mAdIndex);
    }
  }

  /**
   * Static and shared by every instance; the error branch of actionReceiver finishes the activity
   * stored under "VideoActivity", if there is one.
   */
  public static HashMap<String, Activity> mActivityMap = new HashMap<String, Activity>();

  @Override
  public void destroy() {
    super.destroy();
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
    }
    // 解除广播注册
    if (actionReceiver != null) {
      unregisterActionReceiver(mActivity);
      actionReceiver = null;
    }
  }

  @Override
  public long getExpireTimestamp() {
    // Counts on the elapsedRealtime clock, not wall time. Example: loaded at 10,000,000 ms gives
    // 10,000,000 + 1,800,000 = 11,800,000.
    return loadTime + 30 * 60 * 1000L;
  }

  @Override
  public boolean hasShown() {
    return false;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public void preloadAD() {

  }

  @Override
  public void loadAD() {

  }

  public void handleAdParams(AdInfo2 adInfo) {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    final String appId = adInfo.getAi();
    final String adPlacementId = adInfo.getAdpi();
    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adPlacementId)) {
      handleAdReqError();
      return;
    }

    adReq(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
    // CountDownTimer delivers on the Looper of the thread that creates it, so it is built on the
    // main thread. isAdDestroy is checked again because destroy may run before the posted task.
    RunUtil.get().mainThread().execute(new Runnable() {
      @Override
      public void run() {
        if (isAdDestroy || mActivity == null) {
          return;
        }
        timeoutTimer = new CountDownTimer(adTimeout, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {

          }

          @Override
          public void onFinish() {
            // Clears the listener before destroy so a response that arrives later reaches no
            // callback; the timeout is logged with adError even when the listener was already
            // null.
            if (mADListener != null) {
              ILog.e("hx reward video timeout");
              mADListener.onADTimeout();
              mADListener = null;
              destroy();
            }
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId, "load timeout");
          }
        };
        timeoutTimer.start();
        // Sent after the timer exists, since the response callbacks cancel it.
        requestAdWithIds(appId, adPlacementId);
      }
    });
  }

  public void onADClicked() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }

    // Records action 3; close, reward, cached and complete use actions 9, 7, 5 and 6.
    if (mADListener != null) {
      adLogInfo.setAction(3);
      mADListener.onADClicked(adLogInfo);
    }
    adClick(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
  }

  public void onADClosed() {

    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    // Only notifies the listener; the delegate is not destroyed here.
    if (mADListener != null) {
      adLogInfo.setAction(9);
      mADListener.onADClosed(adLogInfo);
    }

  }

  public void onADShow() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    // Reports no adLogInfo and does no logging; exposure is counted separately when
    // ACTION_AD_EXPOSE arrives.
    if (mADListener != null) {
      mADListener.onADShow();
    }
  }

  public void onReward() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    if (mADListener != null) {
      adLogInfo.setAction(7);
      mADListener.onReward(adLogInfo);
    }
    adVideoReward(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
  }

  public void onVideoCached() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    if (mADListener != null) {
      adLogInfo.setAction(5);
      mADListener.onVideoCached(adLogInfo);
    }

    adVideoCached(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
  }

  public void onVideoComplete() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    if (mADListener != null) {
      adLogInfo.setAction(6);
      mADListener.onVideoComplete(adLogInfo);
    }
    adVideoComplete(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId);
  }

  @Override
  public void showAD(Activity activity) {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    // Launches with the activity passed in, although the guard checks mActivity. onADShow fires as
    // soon as the start is requested.
    startVideoActivity(activity);
    onADShow();
  }


  private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Actions without a case here are ignored; an empty action returns early.
      String action = intent.getAction();
      if (TextUtils.isEmpty(action)) {
        return;
      }
      switch (action) {
        case ACTION_AD_EXPOSE:
          onADExpose();
          break;
        case ACTION_REWARD:
          onReward();
          break;
        case ACTION_AD_CLICKED:
          onADClicked();
          break;
        case ACTION_VIDEO_COMPLETE:
          onVideoComplete();
          break;
        case ACTION_AD_CLOSED:
          onADClosed();
          break;
        case ACTION_AD_ERROR:
          // Cancelled here because an error can arrive while the load timeout is still running.
          timeoutTimer.cancel();
          // 出现异常，回调onFailed
          if (mADListener != null) {
            int errorCode = intent.getIntExtra(ERROR_CODE, -1);
            String errorMessage = intent.getStringExtra(ERROR_MSG);
            adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId
                    , errorCode + "");
            mADListener.onFailed(mAdIndex, new AdError(errorCode, errorMessage));
          }
          if (mActivityMap.containsKey("VideoActivity")) {
            mActivityMap.get("VideoActivity").finish();
          }

          break;
      }
    }
  };

  private void registerActionReceiver(Activity activity) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_AD_EXPOSE);
    intentFilter.addAction(ACTION_REWARD);
    intentFilter.addAction(ACTION_AD_CLICKED);
    intentFilter.addAction(ACTION_VIDEO_COMPLETE);
    intentFilter.addAction(ACTION_AD_CLOSED);
    intentFilter.addAction(ACTION_AD_ERROR);

    // Android 13 and later accept the not-exported flag directly on registerReceiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      activity.getApplicationContext().registerReceiver(actionReceiver, intentFilter,
              Context.RECEIVER_NOT_EXPORTED);
    } else {
      // Below Android 13, ContextCompat guards it with the app's own signature permission, so
      // other apps can't send these actions either.
      ContextCompat.registerReceiver(activity.getApplicationContext(), actionReceiver, intentFilter,
              ContextCompat.RECEIVER_NOT_EXPORTED);
    }
  }

  private void unregisterActionReceiver(Activity activity) {
    activity.getApplicationContext().unregisterReceiver(actionReceiver);
  }

  /**
   * Only sdt 1 with ad type 5 goes on to handleAdParams; anything else ends in handleAdReqError.
   */
  private void checkAdInfo(AdInfo2 adInfo, int adType) {
    if (sdt != 1) {
      handleAdReqError();
      return;
    }
    if (adType != 5) {
      handleAdReqError();
      return;
    }

    ILog.i("handleAdInfo HX reward video AdInfo : " + adInfo);
    handleAdParams(adInfo);
  }

  private void requestAdWithIds(final String appId, final String adPlacementId) {


    RewardVideoRequest request = new RewardVideoRequest();

    // The app id goes into TInfo2 and the placement id into the request. The reply arrives in
    // requestCallback.
    TInfo2 tInfo = TInfoUtil.getTInfo(mActivity.getApplicationContext());
    tInfo.setAppid(appId);

    request.setTi(tInfo);
    request.setAid(adPlacementId);

    HXADHttpUtil.sendAdZTReq(request, requestCallback);
  }


  private void cacheVideo(ZTRewardVideoAdInfo adInfo) {
    final String videoUrl = adInfo.getVideo().getVideo_url();
    this.adInfo = adInfo;
    File targetDirectory = mActivity.getApplicationContext().getExternalFilesDir(null);
    if (targetDirectory != null) {
      if (!targetDirectory.exists()) {
        targetDirectory.mkdirs();
      }
      // The cache name is Utils.encode of the URL plus ".mp4", so the same URL maps to the same
      // file and a file already present is reused without downloading.
      File videoCacheFile = new File(targetDirectory, Utils.encode(videoUrl) + ".mp4");
      if (videoCacheFile.exists()) {
        this.adInfo.getVideo().setVideo_url(videoCacheFile.getAbsolutePath());
        onVideoCached();
      } else {
        // AQuery downloads into videoCacheFile; a null file in the callback means the download
        // failed.
        aQuery.download(videoUrl, videoCacheFile, new AjaxCallback<File>() {
          @Override
          public void callback(String url, File file, AjaxStatus status) {
            if (file != null) {
              H5RewardVideoADDelegate.this.adInfo.getVideo().setVideo_url(file.getAbsolutePath());
              onVideoCached();
            } else {
              notifyCacheFailed();
            }
          }
        });
      }
    } else {
      // getExternalFilesDir returns null when shared storage is unavailable, so there is nowhere
      // to cache.
      notifyCacheFailed();
    }
  }

  private void notifyCacheFailed() {
    if (isAdDestroy) {
      return;
    }
    if (mActivity == null) {
      return;
    }

    // Reports error code 200009 both to the log and to the listener.
    adError(mActivity.getApplicationContext(), mAppPosId, sdt, 5, mOrderId
            , "200009");

    if (mADListener != null) {
      mADListener.onFailed(mAdIndex, new AdError(200009, "can't create video cache."));
    }
  }

  private void startVideoActivity(Activity activity) {
    Intent intent = new Intent(activity, VideoActivity.class);
    // The ad info is passed as JSON under "video_ad_info"; adInfo is only set after a successful
    // response reaches cacheVideo.
    intent.putExtra("video_ad_info",
            JsonUtil.toJSON(adInfo));
    activity.startActivity(intent);
  }

  private final HttpUtil.HttpUtilCallback requestCallback = new HttpUtil.HttpUtilCallback() {
    @Override
    public void onSuccess(int code, String body) {
      RewardVideoResponse resp = JsonUtil.parseObject(body, RewardVideoResponse.class);
      // Only code 0 counts as success, and only the first ad is used. It needs a non-empty curl, a
      // video object and a video URL; otherwise the timer is cancelled and handleAdReqError runs.
      boolean isSucc = resp != null && resp.getCode() == 0;
      if (isSucc) {
        List<ZTRewardVideoAdInfo> list = resp.getAds();
        if (list != null && !list.isEmpty()) {
          ZTRewardVideoAdInfo adInfo = list.get(0);
          if (adInfo != null && !TextUtils.isEmpty(adInfo.getCurl()) && adInfo.getVideo() != null &&
                  !TextUtils.isEmpty(adInfo.getVideo().getVideo_url())) {
            // onADLoaded runs before caching starts, so the listener hears of the load before the
            // video is ready.
            onADLoaded();
            cacheVideo(adInfo);
          } else {
            timeoutTimer.cancel();
            handleAdReqError();
          }
        } else {
          timeoutTimer.cancel();
          handleAdReqError();
        }
      } else {
        timeoutTimer.cancel();
        handleAdReqError();
      }
    }

    @Override
    public void onFailed(int responseCode, Throwable throwable) {
      ILog.e("resp error. code:" + responseCode);
      ILog.p(throwable);
      // Transport failures cancel the timeout and end the same way as a rejected response.
      timeoutTimer.cancel();
      handleAdReqError();
    }
  };

}
