package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSOrderRecordReq extends BaseReq {

    private int page;
    private String ts;
    private String uid;

    public int getPage() {
        return page;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
