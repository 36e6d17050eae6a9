package com.hx.currency.data.oss.api;

import com.hx.currency.data.BaseReq;

public class StsReq extends BaseReq {

    public final static int CODE = 101155;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
