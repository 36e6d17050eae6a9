package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class AddGoldReq extends BaseReq {

    private int gd;
    private int tp;
    private String uid;

    public int getGd() {
        return gd;
    }

    public int getTp() {
        return tp;
    }

    public String getUid() {
        return uid;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
