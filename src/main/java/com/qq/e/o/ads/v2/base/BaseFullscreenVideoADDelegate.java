/*
 * Common state for fullscreen video delegates: it keeps the ad info, order id and listener, tracks
 * destruction, and reports a failed ad lookup on the main thread. The constructor requires an
 * activity and a non-empty order id, and otherwise runs that failure path itself.
 */
package com.qq.e.o.ads.v2.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.o.ads.v2.ads.video.FullscreenVideoADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.ads.v2.pi.IFullscreenVideoAD;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.utils.RunUtil;

public abstract class BaseFullscreenVideoADDelegate extends BaseADDelegate implements IFullscreenVideoAD {
    public FullscreenVideoADListener mADListener;
    public Activity mActivity;
    public String mAppPosId;
    public AdInfo2 mAdInfo;
    public int mAdIndex;
    public String mOrderId;
    public AdLogInfo adLogInfo;
    public boolean isAdDestroy; // 广告是否销毁

    public BaseFullscreenVideoADDelegate(Activity activity, String appPosId, AdInfo2 adInfo,
            int adIndex, String oid, FullscreenVideoADListener adListener, int componentType) {
        super(componentType);

        this.mAdInfo = adInfo;
        this.mAdIndex = adIndex;
        this.mOrderId = oid;
        this.mAppPosId = appPosId;
        this.isAdDestroy = false;
        this.mADListener = adListener;

        // The other fields are set before the check, so the posted task can report the failure.
        // mActivity is set only after it, so subclasses that check mActivity do not load.
        if (activity == null || TextUtils.isEmpty(oid)) {
            handleAdReqError();
            return;
        }
        this.mActivity = activity;
    }

    @Override
    public void destroy() {
        isAdDestroy = true;
    }

    /**
     * Posts to the main thread, so onFailed arrives after the caller returns. The destroy flag is
     * read when the task runs, so calling destroy() before then suppresses both reports.
     */
    public void handleAdReqError() {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isAdDestroy) {
                    return;
                }

                // The log is sent only when mActivity is set, with position type 7, code 200003
                // and the platform from mAdInfo. A failure raised in the constructor therefore
                // reaches only the listener.
                if (mActivity != null) {
                    Context applicationContext = mActivity.getApplicationContext();
                    adError(applicationContext, mAppPosId, mAdInfo.getSdt(), 7, mOrderId, "200003");
                }

                if (mADListener != null) {
                    mADListener.onFailed(mAdIndex, new AdError(200003, "get ad info error."));
                }
            }
        });
    }

}
