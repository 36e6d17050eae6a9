package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class SaliencySegReq extends BaseReq {

    private List<String> ibl;
    private List<String> iul;
    private Integer om;
    private String uid;

    public List<String> getIbl() {
        return ibl;
    }

    public List<String> getIul() {
        return iul;
    }

    public Integer getOm() {
        return om;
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

    public void setOm(Integer om) {
        this.om = om;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
