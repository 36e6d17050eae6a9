package com.hx.currency.data.trygame.api;

import com.hx.currency.data.BaseReq;

public class TGIncomeRecordReq extends BaseReq {

    public final static int CODE = 101081;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
