package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class DoubleRewardReq extends BaseReq {

    private double ca;
    private int gd;
    private int ppid;
    private int sc;
    private int tid;
    private String uid;

    public double getCa() {
        return ca;
    }

    public int getGd() {
        return gd;
    }

    public int getPpid() {
        return ppid;
    }

    public int getSc() {
        return sc;
    }

    public int getTid() {
        return tid;
    }

    public String getUid() {
        return uid;
    }

    public void setCa(double ca) {
        this.ca = ca;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public void setPpid(int ppid) {
        this.ppid = ppid;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
