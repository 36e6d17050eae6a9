package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class LoginReq extends BaseReq {

    public final static int CODE = 101019;

    private String bdid;
    private String code;
    private String htm;
    private String ic;
    private int lt;
    private String mb;
    private String ps;
    private String uid;

    public String getBdid() {
        return bdid;
    }

    public String getCode() {
        return code;
    }

    public String getHtm() {
        return htm;
    }

    public String getIc() {
        return ic;
    }

    public int getLt() {
        return lt;
    }

    public String getMb() {
        return mb;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setHtm(String htm) {
        this.htm = htm;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    public void setLt(int lt) {
        this.lt = lt;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
