/*
 * Base for splash ad delegates. The constructor keeps the position id, activity, container and
 * listener only when ad info, activity and container are all present, and destroy() raises a flag
 * that later calls check. handleAdReqError reports onNoAD with code 200003 at once, on the
 * caller's thread.
 */
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.ISplashAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;

public abstract class BaseSplashADDelegate extends BaseADDelegate implements ISplashAD {
    public Activity mActivity;
    public String mAppPosId;
    public ViewGroup mAdContainer;
    public boolean isAdDestroy;
    public SplashADListener mADListener;
    public AdLogInfo adLogInfo;

    public BaseSplashADDelegate(AdInfo2 adInfo, String appPosId, Activity activity, ViewGroup container, SplashADListener listener, int componentType) {
        super(componentType);
        // An early return leaves mActivity null, so handleAdReqError stays silent for such an
        // instance.
        if (adInfo == null || activity == null || container == null) {
            return;
        }
        mAppPosId = appPosId;
        mActivity = activity;
        mAdContainer = container;
        mADListener = listener;
        isAdDestroy = false;
    }

    @Override
    public void destroy() {
        isAdDestroy = true;
    }

    public void handleAdReqError() {
        if (!isAdDestroy && mActivity != null && mADListener != null) {
            mADListener.onNoAD(new AdError(200003, "get ad info error."));
        }
    }

}
