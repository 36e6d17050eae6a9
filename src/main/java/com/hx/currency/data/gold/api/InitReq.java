package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class InitReq extends BaseReq {

    private String bdid;
    private String ps;
    private String uid;

    public String getBdid() {
        return bdid;
    }

    public String getPs() {
        return ps;
    }

    public String getUid() {
        return uid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
