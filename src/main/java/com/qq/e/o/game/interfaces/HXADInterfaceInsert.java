package com.qq.e.o.game.interfaces;

import com.qq.e.o.ads.v2.error.AdError;

public interface HXADInterfaceInsert {
    void onSuccess();

    void onFailed(int code, AdError adError);

    void onClicked();

    void onADClosed();
}
