package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSMessageReq extends BaseReq {

    private int page;
    private String uid;

    public int getPage() {
        return page;
    }

    public String getUid() {
        return uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
