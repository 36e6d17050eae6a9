package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class RedPackageRoundsReq extends BaseReq {

    public final static int CODE = 101033;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
