package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class GoldRecordReq extends BaseReq {

    public final static int CODE = 101018;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
