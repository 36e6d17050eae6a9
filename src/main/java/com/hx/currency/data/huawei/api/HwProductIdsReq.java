package com.hx.currency.data.huawei.api;

import com.hx.currency.data.BaseReq;

public class HwProductIdsReq extends BaseReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
