package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class TaskCompleteReq extends BaseReq {

    private int rg;
    private int tid;
    private int tt;
    private String uid;

    public int getRg() {
        return rg;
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

    public void setRg(int rg) {
        this.rg = rg;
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
