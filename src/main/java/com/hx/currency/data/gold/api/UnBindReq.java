package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class UnBindReq extends BaseReq {

    private String code;
    private int tp;
    private String uid;

    public String getCode() {
        return code;
    }

    public int getTp() {
        return tp;
    }

    public String getUid() {
        return uid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
