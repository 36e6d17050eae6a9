package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class ImageStyleConversionReq extends BaseReq {

    private List<String> ibl;
    private List<String> iul;
    private String rk;
    private String srk;
    private String uid;

    public List<String> getIbl() {
        return ibl;
    }

    public List<String> getIul() {
        return iul;
    }

    public String getRk() {
        return rk;
    }

    public String getSrk() {
        return srk;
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

    public void setRk(String rk) {
        this.rk = rk;
    }

    public void setSrk(String srk) {
        this.srk = srk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
