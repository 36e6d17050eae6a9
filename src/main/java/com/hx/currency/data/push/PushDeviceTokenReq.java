package com.hx.currency.data.push;

import com.hx.currency.data.BaseReq;

public class PushDeviceTokenReq extends BaseReq {

    private int pt;
    private String tk;
    private String uid;

    public int getPt() {
        return pt;
    }

    public String getTk() {
        return tk;
    }

    public String getUid() {
        return uid;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
