package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSCashRecordReq extends BaseReq {

    private int gw;
    private int page;
    private String uid;

    public int getGw() {
        return gw;
    }

    public int getPage() {
        return page;
    }

    public String getUid() {
        return uid;
    }

    public void setGw(int gw) {
        this.gw = gw;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
