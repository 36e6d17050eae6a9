package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

public class CarPayConfigReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
