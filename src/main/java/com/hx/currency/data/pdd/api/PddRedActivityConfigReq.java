package com.hx.currency.data.pdd.api;

import com.hx.currency.data.BaseReq;

public class PddRedActivityConfigReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
