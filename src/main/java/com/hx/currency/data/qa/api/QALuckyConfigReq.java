package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QALuckyConfigReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
