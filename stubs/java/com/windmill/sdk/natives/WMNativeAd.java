// Stand-in for the WindMill ad SDK's native ad loader: answers at once with placeholder express ads.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class WMNativeAd {
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final Activity activity;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> ads = new ArrayList<>();

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        AdStandIn.post(() -> {
            for (int i = 0; i < request.adCount; i++) {
                ads.add(new WMNativeAdData(activity));
            }
            listener.onFeedAdLoad(request.placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return ads;
    }

    public void destroy() {
        ads.clear();
    }
}
