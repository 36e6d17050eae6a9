package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class CallbackTaskReq extends BaseReq {

    private String casr;
    private int cn;
    private String cstr;
    private int ecpm;
    private int lp;
    private int sn;
    private String uid;

    public String getCasr() {
        return casr;
    }

    public int getCn() {
        return cn;
    }

    public String getCstr() {
        return cstr;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getLp() {
        return lp;
    }

    public int getSn() {
        return sn;
    }

    public String getUid() {
        return uid;
    }

    public void setCasr(String casr) {
        this.casr = casr;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setCstr(String cstr) {
        this.cstr = cstr;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setLp(int lp) {
        this.lp = lp;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
