package com.qq.e.o.ads.v2.base;

import android.app.Activity;

import com.qq.e.o.ads.v2.ads.video.RewardVideoADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.IRewardVideoAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.RunUtil;

/**
 * Base for reward video delegates. It holds the request context shared by subclasses and the
 * destroyed flag that is checked before every callback.
 */
public abstract class BaseRewardVideoADDelegate extends BaseADDelegate implements IRewardVideoAD {
    public Activity mActivity;
    public String mAppPosId;
    public AdInfo2 mAdInfo;
    public int mAdIndex;
    public boolean isAdDestroy;
    public long adTimeout;
    public RewardVideoADListener mADListener;
    public AdLogInfo adLogInfo;
    public String mOrderId;

    public BaseRewardVideoADDelegate(Activity activity, String appPosId, AdInfo2 adInfo, int adIndex, String orderId, RewardVideoADListener listener, int componentType, long adTimeout) {
        super(componentType);
        this.mAdInfo = adInfo;
        this.mAdIndex = adIndex;
        this.mOrderId = orderId;
        this.mAppPosId = appPosId;
        this.adTimeout = adTimeout;
        isAdDestroy = false;
        mADListener = listener;
        // The other fields are set before the check, so the posted task can report the failure.
        // mActivity is set only after it, so subclasses that check mActivity do not load.
        if (adInfo == null || activity == null) {
            handleAdReqError();
            return;
        }
        this.mActivity = activity;
    }

    @Override
    public void destroy() {
        isAdDestroy = true;
    }

    public void handleAdReqError() {
        // The failure is reported on the main thread. The destroyed check runs when the task
        // executes, so a destroy() in between suppresses both the error log and onFailed. Without
        // an activity only the error log is skipped.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (!isAdDestroy) {
                    if (mActivity != null) {
                        adError(mActivity.getApplicationContext(), mAppPosId, mAdInfo.getSdt(), 5, mOrderId, "200003");
                    }
                    if (mADListener != null) {
                        mADListener.onFailed(mAdIndex, new AdError(200003, "get ad info error."));
                    }
                }
            }
        });

    }

}
