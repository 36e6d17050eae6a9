package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class PhotoTypeReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
