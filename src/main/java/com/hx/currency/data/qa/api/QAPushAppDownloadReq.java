package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAPushAppDownloadReq extends BaseReq {

    private String htm;
    private int pid;
    private String uid;

    public String getHtm() {
        return htm;
    }

    public int getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public void setHtm(String htm) {
        this.htm = htm;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
