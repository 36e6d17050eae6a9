package com.hx.currency.data.oss.api;

import com.hx.currency.data.BaseReq;

public class StsReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
