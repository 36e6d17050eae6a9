package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAWithdrawReq extends BaseReq {

    private int amid;
    private String bdid;
    private int iok;
    private String ps;
    private String uid;
    private double wa;
    private int wt;

    public int getAmid() {
        return amid;
    }

    public String getBdid() {
        return bdid;
    }

    public int getIok() {
        return iok;
    }

    public String getPs() {
        return ps;
    }

    public String getUid() {
        return uid;
    }

    public double getWa() {
        return wa;
    }

    public int getWt() {
        return wt;
    }

    public void setAmid(int amid) {
        this.amid = amid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setIok(int iok) {
        this.iok = iok;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWa(double wa) {
        this.wa = wa;
    }

    public void setWt(int wt) {
        this.wt = wt;
    }

}
