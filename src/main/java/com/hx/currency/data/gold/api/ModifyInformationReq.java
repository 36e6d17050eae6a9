package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class ModifyInformationReq extends BaseReq {

    private String bd;
    private int gd;
    private String hiu;
    private String uid;
    private String wnn;

    public String getBd() {
        return bd;
    }

    public int getGd() {
        return gd;
    }

    public String getHiu() {
        return hiu;
    }

    public String getUid() {
        return uid;
    }

    public String getWnn() {
        return wnn;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public void setHiu(String hiu) {
        this.hiu = hiu;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWnn(String wnn) {
        this.wnn = wnn;
    }

}
