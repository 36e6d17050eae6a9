package com.hx.currency.data.pdd.api;

import com.hx.currency.data.BaseReq;

public class PddRedActivityConfigReq extends BaseReq {

    public final static int CODE = 101133;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
