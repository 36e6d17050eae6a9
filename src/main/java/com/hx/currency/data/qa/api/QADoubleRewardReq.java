package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QADoubleRewardReq extends BaseReq {

    private double ep;
    private String oid;
    private int ot;
    private int pid;
    private double rat;
    private int sc;
    private String uid;

    public double getEp() {
        return ep;
    }

    public String getOid() {
        return oid;
    }

    public int getOt() {
        return ot;
    }

    public int getPid() {
        return pid;
    }

    public double getRat() {
        return rat;
    }

    public int getSc() {
        return sc;
    }

    public String getUid() {
        return uid;
    }

    public void setEp(double ep) {
        this.ep = ep;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRat(double rat) {
        this.rat = rat;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
