package com.hx.currency.data.pdd.api;

import com.hx.currency.data.BaseReq;

public class PddRedWithdrawalReq extends BaseReq {

    private String pn;
    private int rid;
    private String uid;
    private String un;

    public String getPn() {
        return pn;
    }

    public int getRid() {
        return rid;
    }

    public String getUid() {
        return uid;
    }

    public String getUn() {
        return un;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

}
