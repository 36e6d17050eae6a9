/*
 * Callbacks a native ad load reports; NativeAD implements it to hear its delegates and forwards
 * them to the caller's listener.
 */
package com.qq.e.o.ads.v2.ads.nativ;

import android.view.View;

import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;

/**
 * NativeAD passes onSuccess to its caller only when autoShow is false.
 */
public interface NativeADListener {

	/**
	 * 广告加载成功回调
	 */
	void onSuccess(int index, View view);

	/**
	 * 广告加载错误回调
	 */
	 void onFailed(int index, AdError adError);

	/**
	 * 广告被点击回调。
	 */
	 void onADClicked(AdLogInfo logInfo2);

	/**
	 * 广告关闭后回调。
	 */
	 void onADClosed(AdLogInfo logInfo2);

	/**
	 * 广告曝光回调。
	 */

	 void onADPresent(AdLogInfo logInfo2);
	/**
	 * 预加载完成回调
	 *
	 */
	void onPreload();
}
