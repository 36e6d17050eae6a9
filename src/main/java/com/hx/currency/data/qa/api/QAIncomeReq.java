package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAIncomeReq extends BaseReq {

    private String bdid;
    private int iid;
    private String ps;
    private String uid;

    public String getBdid() {
        return bdid;
    }

    public int getIid() {
        return iid;
    }

    public String getPs() {
        return ps;
    }

    public String getUid() {
        return uid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
