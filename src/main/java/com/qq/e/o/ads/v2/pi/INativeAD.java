package com.qq.e.o.ads.v2.pi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface INativeAD {
    void loadAD();
    void preloadAD();
    void render();
    View getAdView();
    void showAD(Activity activity, ViewGroup container);
    void destroy();
}
