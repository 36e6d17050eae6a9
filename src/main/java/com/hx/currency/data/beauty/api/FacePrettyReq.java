package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class FacePrettyReq extends BaseReq {

    private String ib;
    private String uid;

    public String getIb() {
        return ib;
    }

    public String getUid() {
        return uid;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
