package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class AlipayRefundReq extends BaseReq {

    private String on;
    private String tk;
    private String uid;

    public String getOn() {
        return on;
    }

    public String getTk() {
        return tk;
    }

    public String getUid() {
        return uid;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
