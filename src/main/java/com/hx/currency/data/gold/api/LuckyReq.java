package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class LuckyReq extends BaseReq {

    private String ec;
    private String uid;

    public String getEc() {
        return ec;
    }

    public String getUid() {
        return uid;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
