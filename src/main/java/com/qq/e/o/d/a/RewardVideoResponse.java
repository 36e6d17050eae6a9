package com.qq.e.o.d.a;

import com.qq.e.o.data.model.ZTRewardVideoAdInfo;

import java.util.List;

/** Own reward video answer (msg 105001): code 0 with the ads. */
public class RewardVideoResponse {
    private int code;
    private List<ZTRewardVideoAdInfo> ads;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ZTRewardVideoAdInfo> getAds() {
        return ads;
    }

    public void setAds(List<ZTRewardVideoAdInfo> ads) {
        this.ads = ads;
    }
}
