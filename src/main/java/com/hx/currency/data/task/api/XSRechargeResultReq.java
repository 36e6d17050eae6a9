package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSRechargeResultReq extends BaseReq {

    private String df;
    private String ono;
    private String pt;
    private String uid;

    public String getDf() {
        return df;
    }

    public String getOno() {
        return ono;
    }

    public String getPt() {
        return pt;
    }

    public String getUid() {
        return uid;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
