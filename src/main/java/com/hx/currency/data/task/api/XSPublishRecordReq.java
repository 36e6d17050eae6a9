package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSPublishRecordReq extends BaseReq {

    private String bss;
    private int page;
    private String uid;

    public String getBss() {
        return bss;
    }

    public int getPage() {
        return page;
    }

    public String getUid() {
        return uid;
    }

    public void setBss(String bss) {
        this.bss = bss;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
