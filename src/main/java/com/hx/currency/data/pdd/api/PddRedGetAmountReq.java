package com.hx.currency.data.pdd.api;

import com.hx.currency.data.BaseReq;

public class PddRedGetAmountReq extends BaseReq {

    private int rid;
    private String uid;

    public int getRid() {
        return rid;
    }

    public String getUid() {
        return uid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
