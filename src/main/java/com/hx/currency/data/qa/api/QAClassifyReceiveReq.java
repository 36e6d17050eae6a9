package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAClassifyReceiveReq extends BaseReq {

    private String bdid;
    private String ps;
    private String uid;
    private int vid;
    private double wa;

    public String getBdid() {
        return bdid;
    }

    public String getPs() {
        return ps;
    }

    public String getUid() {
        return uid;
    }

    public int getVid() {
        return vid;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setWa(double wa) {
        this.wa = wa;
    }

}
