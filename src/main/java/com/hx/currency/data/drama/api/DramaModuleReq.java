package com.hx.currency.data.drama.api;

import com.hx.currency.data.BaseReq;

public class DramaModuleReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
