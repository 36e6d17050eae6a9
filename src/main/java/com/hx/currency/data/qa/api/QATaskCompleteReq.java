package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QATaskCompleteReq extends BaseReq {

    private String bdid;
    private String ps;
    private int tid;
    private int tt;
    private String uid;

    public String getBdid() {
        return bdid;
    }

    public String getPs() {
        return ps;
    }

    public int getTid() {
        return tid;
    }

    public int getTt() {
        return tt;
    }

    public String getUid() {
        return uid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
