package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAInviteReceiveReq extends BaseReq {

    private int iid;
    private String uid;

    public int getIid() {
        return iid;
    }

    public String getUid() {
        return uid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
