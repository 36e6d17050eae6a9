package com.hx.currency.data.push;

import com.hx.currency.data.BaseReq;

public class PushConversionReq extends BaseReq {

    private double au;
    private String bt;
    private int ct;
    private String mid;
    private String tk;
    private String uid;

    public double getAu() {
        return au;
    }

    public String getBt() {
        return bt;
    }

    public int getCt() {
        return ct;
    }

    public String getMid() {
        return mid;
    }

    public String getTk() {
        return tk;
    }

    public String getUid() {
        return uid;
    }

    public void setAu(double au) {
        this.au = au;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
