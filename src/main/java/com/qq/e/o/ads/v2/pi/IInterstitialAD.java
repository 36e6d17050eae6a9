/*
 * Declares the calls an interstitial ad exposes: load, preload, show, destroy.
 */
package com.qq.e.o.ads.v2.pi;

import android.app.Activity;

public interface IInterstitialAD {
    void showAD(Activity activity);
    void loadAD();
    void preloadAD();
    void destroy();
}
