package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAWithdrawConfigReq extends BaseReq {

    private int iok;
    private String uid;

    public int getIok() {
        return iok;
    }

    public String getUid() {
        return uid;
    }

    public void setIok(int iok) {
        this.iok = iok;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
