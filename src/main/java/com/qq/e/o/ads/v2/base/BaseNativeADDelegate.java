/*
 * Common state for native ad delegates: the activity, an optional container, the listener and slot
 * data, plus a destroy flag and a failure report that only notifies the listener.
 */
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.nativ.NativeADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.INativeAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;

public abstract class BaseNativeADDelegate extends BaseADDelegate implements INativeAD {

    public Activity mActivity;
    public ViewGroup mAdContainer;
    public String mAppPosId;
    public NativeADListener mADListener;
    public AdLogInfo adLogInfo;
    public int mAdIndex;

    public boolean isAdDestroy;

    public BaseNativeADDelegate(AdInfo2 adInfo, String appPosId, int adIndex, Activity activity,
            ViewGroup adContainer, NativeADListener adListener, int componentType) {
        super(componentType);
        // Only adInfo and activity are required; the container may be null and is stored as given.
        // If the check fails, every field stays unset and handleAdReqError does nothing.
        if (adInfo == null || activity == null) {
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
     * Calls onFailed with error 200003 synchronously, unless the delegate is destroyed or
     * construction bailed out.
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
