package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSProcessTaskReq extends BaseReq {

    private String bss;
    private String df;
    private int id;
    private String uid;

    public String getBss() {
        return bss;
    }

    public String getDf() {
        return df;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setBss(String bss) {
        this.bss = bss;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
