package com.qq.e.o.ads.v2.pi;

import android.app.Activity;

public interface IFullscreenVideoAD {
    void loadAD();
    void preloadAD();
    void showAD(Activity activity);
    boolean hasShown();
    long getExpireTimestamp();
    void destroy();
}
