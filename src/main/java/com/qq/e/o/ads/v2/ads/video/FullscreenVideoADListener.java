/*
 * Callbacks for a fullscreen video: onSuccess and onFailed carry the reporting slot's index, and
 * the rest report load, show, click, cache, completion, skip, close and preload.
 */
package com.qq.e.o.ads.v2.ads.video;

import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;

/**
 * 全屏视频回调
 */
public interface FullscreenVideoADListener {

    /**
     * FullscreenVideoAD receives these from its own delegates with the delegate's slot index.
     */
    void onSuccess(int index);

    void onFailed(int index, AdError error);

    void onADClosed(AdLogInfo ai);

    void onADLoad();

    void onADShow();

    void onADPresent(AdLogInfo ai);

    void onADClicked(AdLogInfo ai);

    void onVideoCached(AdLogInfo ai);

    void onVideoComplete(AdLogInfo ai);

    void onSkippedVideo(AdLogInfo ai);

    void onPreload();
}
