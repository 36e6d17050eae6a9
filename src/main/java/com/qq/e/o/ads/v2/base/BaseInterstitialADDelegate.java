/*
 * Common state for interstitial ad delegates, including a timeout value, with a destroy flag and a
 * failure report that only notifies the listener.
 */
package com.qq.e.o.ads.v2.base;

import android.app.Activity;

import com.qq.e.o.ads.v2.ads.interstitial.InterstitialADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.IInterstitialAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;

public abstract class BaseInterstitialADDelegate extends BaseADDelegate implements IInterstitialAD {

    public Activity mActivity;
    public String mAppPosId;
    public InterstitialADListener mADListener;
    public AdLogInfo adLogInfo;
    public int mAdIndex;

    public boolean isAdDestroy;

    public long adTimeout;

    public BaseInterstitialADDelegate(AdInfo2 adInfo, String appPosId, int adIndex, Activity activity,
            InterstitialADListener adListener, int componentType, long adTimeout) {
        super(componentType);

        // If adInfo or activity is null, every field stays unset, adTimeout included, so
        // handleAdReqError returns without notifying.
        if (adInfo == null || activity == null) {
            return;
        }

        this.mActivity = activity;
        this.mADListener = adListener;
        this.mAdIndex = adIndex;
        this.mAppPosId = appPosId;
        this.adTimeout = adTimeout;
        this.isAdDestroy = false;
    }

    @Override
    public void destroy() {
        isAdDestroy = true;
    }

    /**
     * Runs on the caller's thread and only calls onFailed with error 200003 and this delegate's
     * index; it is silent once destroyed.
     */
    public void handleAdReqError() {
        if (isAdDestroy || mActivity == null) {
            return;
        }

        if (mADListener != null) {
            mADListener.onFailed(mAdIndex, new AdError(200003, "get ad info error."));
        }
    }

}
