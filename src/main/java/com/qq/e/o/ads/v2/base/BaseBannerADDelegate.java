/*
 * Common state for banner ad delegates: it stores the activity, container, listener and slot data,
 * tracks destruction, and turns a failed ad lookup into a listener callback.
 */
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.IBannerAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;

public abstract class BaseBannerADDelegate extends BaseADDelegate implements IBannerAD {

    public Activity mActivity;
    public ViewGroup mAdContainer;
    public String mAppPosId;
    public BannerADListener mADListener;
    public AdLogInfo adLogInfo;
    public int mAdIndex;

    public boolean isAdDestroy;

    public BaseBannerADDelegate(AdInfo2 adInfo, String appPosId, int adIndex, Activity activity,
            ViewGroup adContainer, BannerADListener adListener, int componentType) {
        super(componentType);
        // If adInfo, activity or the container is null, every field stays unset, so
        // handleAdReqError later does nothing. adInfo itself is never stored.
        if (adInfo == null || activity == null || adContainer == null) {
            return;
        }

        this.mActivity = activity;
        this.mAdContainer = adContainer;
        this.mADListener = adListener;
        this.mAdIndex = adIndex;
        this.mAppPosId = appPosId;
        this.isAdDestroy = false;
    }

    @Override
    public void destroy() {
        isAdDestroy = true;
    }

    /**
     * Runs synchronously on the caller's thread. It is silent after destroy or when construction
     * bailed out; otherwise it reports error 200003 to the listener with this delegate's index.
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
