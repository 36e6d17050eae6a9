package com.qq.e.o.h5;

/** What H5Manager and the own H5 ad page report to an H5 delegate. */
public interface H5ADListener {
    void onInit(boolean ready, int errCode);

    void onADLoaded();

    void onADPresent();

    void onADClick();

    void onADClosed();

    void onTick(long millisUntilFinished);

    void onError(int code);
}
