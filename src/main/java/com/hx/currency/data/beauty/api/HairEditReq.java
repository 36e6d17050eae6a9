package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class HairEditReq extends BaseReq {

    private boolean dr;
    private String ht;
    private String ib;
    private String uid;

    public boolean getDr() {
        return dr;
    }

    public String getHt() {
        return ht;
    }

    public String getIb() {
        return ib;
    }

    public String getUid() {
        return uid;
    }

    public void setDr(boolean dr) {
        this.dr = dr;
    }

    public void setHt(String ht) {
        this.ht = ht;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
