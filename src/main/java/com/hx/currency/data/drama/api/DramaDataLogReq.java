package com.hx.currency.data.drama.api;

import com.hx.currency.data.BaseReq;

public class DramaDataLogReq extends BaseReq {

    private int act;
    private double acv;
    private int did;
    private int dit;
    private int dix;
    private String dn;
    private int dpid;
    private String uid;

    public int getAct() {
        return act;
    }

    public double getAcv() {
        return acv;
    }

    public int getDid() {
        return did;
    }

    public int getDit() {
        return dit;
    }

    public int getDix() {
        return dix;
    }

    public String getDn() {
        return dn;
    }

    public int getDpid() {
        return dpid;
    }

    public String getUid() {
        return uid;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setAcv(double acv) {
        this.acv = acv;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setDit(int dit) {
        this.dit = dit;
    }

    public void setDix(int dix) {
        this.dix = dix;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setDpid(int dpid) {
        this.dpid = dpid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
