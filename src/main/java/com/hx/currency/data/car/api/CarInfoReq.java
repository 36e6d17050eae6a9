package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

public class CarInfoReq extends BaseReq {

    private int pnm;
    private String uid;

    public int getPnm() {
        return pnm;
    }

    public String getUid() {
        return uid;
    }

    public void setPnm(int pnm) {
        this.pnm = pnm;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
