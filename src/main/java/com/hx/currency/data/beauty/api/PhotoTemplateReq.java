package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class PhotoTemplateReq extends BaseReq {

    private int piz;
    private int psz;
    private int pty;
    private String uid;

    public int getPiz() {
        return piz;
    }

    public int getPsz() {
        return psz;
    }

    public int getPty() {
        return pty;
    }

    public String getUid() {
        return uid;
    }

    public void setPiz(int piz) {
        this.piz = piz;
    }

    public void setPsz(int psz) {
        this.psz = psz;
    }

    public void setPty(int pty) {
        this.pty = pty;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
