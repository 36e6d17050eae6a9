package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class HairStyleEditReq extends BaseReq {

    private int ht;
    private List<String> ibl;
    private List<String> iul;
    private String uid;

    public int getHt() {
        return ht;
    }

    public List<String> getIbl() {
        return ibl;
    }

    public List<String> getIul() {
        return iul;
    }

    public String getUid() {
        return uid;
    }

    public void setHt(int ht) {
        this.ht = ht;
    }

    public void setIbl(List<String> ibl) {
        this.ibl = ibl;
    }

    public void setIul(List<String> iul) {
        this.iul = iul;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
