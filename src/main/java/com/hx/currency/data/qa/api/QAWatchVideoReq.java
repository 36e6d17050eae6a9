package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAWatchVideoReq extends BaseReq {

    private String oid;
    private double ra;
    private int rt;
    private String uid;

    public String getOid() {
        return oid;
    }

    public double getRa() {
        return ra;
    }

    public int getRt() {
        return rt;
    }

    public String getUid() {
        return uid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setRa(double ra) {
        this.ra = ra;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
