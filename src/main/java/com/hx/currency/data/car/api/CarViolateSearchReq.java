package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

public class CarViolateSearchReq extends BaseReq {

    private String on;
    private String uid;

    public String getOn() {
        return on;
    }

    public String getUid() {
        return uid;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
