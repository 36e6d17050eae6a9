package com.qq.e.o.ads.v2.pi;

import android.app.Activity;

public interface IRewardVideoAD {
    void loadAD();
    void preloadAD();
    void showAD(Activity activity);
    boolean hasShown();
    boolean isValid();
    long getExpireTimestamp();
    void destroy();
}
