/*
 * Callbacks a splash ad sends, covering no ad, shown, clicked, skipped and display time over;
 * SplashAD also implements it to receive its delegate's events.
 */
package com.qq.e.o.ads.v2.ads.splash;

import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;

/**
 * 开屏广告回调
 */
public interface SplashADListener {
    void onNoAD(AdError error);
    void onADPresent(AdLogInfo ai);

    void onADClicked(AdLogInfo ai);

    void onADTimeOver(AdLogInfo ai);

    void onADSkip(AdLogInfo ai);

}
