package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QALogoutReq extends BaseReq {

    public final static int CODE = 101050;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
