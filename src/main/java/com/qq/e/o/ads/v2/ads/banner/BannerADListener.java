/*
 * Callbacks for banner results: success or failure per slot index, plus click, present and close
 * events.
 */
package com.qq.e.o.ads.v2.ads.banner;

import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;

public interface BannerADListener {

    void onSuccess(int index);

    void onFailed(int index,AdError adError);

    void onADClicked(AdLogInfo logInfo);

    void onADPresent(AdLogInfo logInfo);

    void onADClosed(AdLogInfo logInfo);
}
