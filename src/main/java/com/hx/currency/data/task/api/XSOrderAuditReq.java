package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSOrderAuditReq extends BaseReq {

    private String df;
    private int id;
    private String rd;
    private String ts;
    private String uid;

    public String getDf() {
        return df;
    }

    public int getId() {
        return id;
    }

    public String getRd() {
        return rd;
    }

    public String getTs() {
        return ts;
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

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
