package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAPushAppReceiveReq extends BaseReq {

    private int pid;
    private int ty;
    private String uid;

    public int getPid() {
        return pid;
    }

    public int getTy() {
        return ty;
    }

    public String getUid() {
        return uid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
