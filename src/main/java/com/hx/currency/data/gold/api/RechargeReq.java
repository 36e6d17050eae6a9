package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class RechargeReq extends BaseReq {

    private int pt;
    private int rid;
    private String tk;
    private String uid;

    public int getPt() {
        return pt;
    }

    public int getRid() {
        return rid;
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

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
