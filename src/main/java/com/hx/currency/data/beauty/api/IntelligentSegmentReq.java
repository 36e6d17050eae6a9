package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class IntelligentSegmentReq extends BaseReq {

    private List<String> ibl;
    private List<String> iul;
    private int me;
    private int rf;
    private int rm;
    private String uid;

    public List<String> getIbl() {
        return ibl;
    }

    public List<String> getIul() {
        return iul;
    }

    public int getMe() {
        return me;
    }

    public int getRf() {
        return rf;
    }

    public int getRm() {
        return rm;
    }

    public String getUid() {
        return uid;
    }

    public void setIbl(List<String> ibl) {
        this.ibl = ibl;
    }

    public void setIul(List<String> iul) {
        this.iul = iul;
    }

    public void setMe(int me) {
        this.me = me;
    }

    public void setRf(int rf) {
        this.rf = rf;
    }

    public void setRm(int rm) {
        this.rm = rm;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
