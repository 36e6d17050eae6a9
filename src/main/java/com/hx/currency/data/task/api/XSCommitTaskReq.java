package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSCommitTaskReq extends BaseReq {

    private String bs;
    private String df;
    private int id;
    private String uid;

    public String getBs() {
        return bs;
    }

    public String getDf() {
        return df;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setBs(String bs) {
        this.bs = bs;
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
