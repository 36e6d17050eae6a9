package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class SeeDream4TaskReq extends BaseReq {

    private String tid;
    private String uid;

    public String getTid() {
        return tid;
    }

    public String getUid() {
        return uid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
