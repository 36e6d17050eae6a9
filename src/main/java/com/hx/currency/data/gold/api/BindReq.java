package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class BindReq extends BaseReq {

    private int cf;
    private String code;
    private String mb;
    private String qn;
    private int tp;
    private String uid;

    public int getCf() {
        return cf;
    }

    public String getCode() {
        return code;
    }

    public String getMb() {
        return mb;
    }

    public String getQn() {
        return qn;
    }

    public int getTp() {
        return tp;
    }

    public String getUid() {
        return uid;
    }

    public void setCf(int cf) {
        this.cf = cf;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setQn(String qn) {
        this.qn = qn;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
