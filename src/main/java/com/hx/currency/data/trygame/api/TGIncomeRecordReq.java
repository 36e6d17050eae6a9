package com.hx.currency.data.trygame.api;

import com.hx.currency.data.BaseReq;

public class TGIncomeRecordReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
