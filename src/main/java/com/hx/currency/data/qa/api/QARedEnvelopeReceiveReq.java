package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QARedEnvelopeReceiveReq extends BaseReq {

    private String bdid;
    private String ps;
    private int rid;
    private String uid;
    private double wa;

    public String getBdid() {
        return bdid;
    }

    public String getPs() {
        return ps;
    }

    public int getRid() {
        return rid;
    }

    public String getUid() {
        return uid;
    }

    public double getWa() {
        return wa;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWa(double wa) {
        this.wa = wa;
    }

}
