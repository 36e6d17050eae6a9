package com.qq.e.o.h;

/** The own H5 ad page's answer to loadAd / showAd. */
public class AdResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
