package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class EmoticonEditReq extends BaseReq {

    private List<String> ibl;
    private List<String> iul;
    private String te;
    private String uid;

    public List<String> getIbl() {
        return ibl;
    }

    public List<String> getIul() {
        return iul;
    }

    public String getTe() {
        return te;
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

    public void setTe(String te) {
        this.te = te;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
