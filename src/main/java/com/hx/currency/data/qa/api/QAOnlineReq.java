package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAOnlineReq extends BaseReq {

    private int rt;
    private String uid;

    public int getRt() {
        return rt;
    }

    public String getUid() {
        return uid;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
