package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSTaskDetailsReq extends BaseReq {

    private int id;
    private String uid;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
