package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSWithdrawalReq extends BaseReq {

    private String df;
    private int id;
    private String uid;

    public String getDf() {
        return df;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
