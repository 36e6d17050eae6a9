package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSRechargeReq extends BaseReq {

    private String df;
    private int id;
    private String pt;
    private double ra;
    private String uid;

    public String getDf() {
        return df;
    }

    public int getId() {
        return id;
    }

    public String getPt() {
        return pt;
    }

    public double getRa() {
        return ra;
    }

    public String getUid() {
        return uid;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setRa(double ra) {
        this.ra = ra;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
