/*
 * Callbacks an interstitial load reports; InterstitialAD implements it to hear its delegates and
 * also calls it on the caller's listener.
 */
package com.qq.e.o.ads.v2.ads.interstitial;

import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.model.AdLogInfo;

public interface InterstitialADListener {
	/**
	 * 插屏广告曝光回调。
	 */
	void onADPresent(AdLogInfo logInfo2);

	/**
	 * 插屏广告被点击到回调。
	 */
	void onADClicked(AdLogInfo logInfo2);

	/**
	 * 插屏广告关闭后回调。
	 */
	void onADClosed(AdLogInfo logInfo2);

	/**
	 * 插屏广告加载成功回调
	 */
	void onSuccess(int index);
	/**
	 * 预加载成功回调
	 *
	 */
	void onPreload();

	/**
	 * 插屏广告加载错误回调
	 * 
	 * @param adError
	 *            错误码参考{@link AdError}
	 */
	void onFailed(int index, AdError adError);
	/**
	 * 插屏广告响应成功回调
	 *
	 */
	void onADReceive();
	/**
	 * Sent by InterstitialAD when a timeout leaves no loaded delegate and no further group.
	 */
	void onADTimeout();
}
