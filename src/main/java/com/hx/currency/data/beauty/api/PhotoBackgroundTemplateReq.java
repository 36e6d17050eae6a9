package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class PhotoBackgroundTemplateReq extends BaseReq {

    private int bgid;
    private int piz;
    private int psz;
    private String uid;

    public int getBgid() {
        return bgid;
    }

    public int getPiz() {
        return piz;
    }

    public int getPsz() {
        return psz;
    }

    public String getUid() {
        return uid;
    }

    public void setBgid(int bgid) {
        this.bgid = bgid;
    }

    public void setPiz(int piz) {
        this.piz = piz;
    }

    public void setPsz(int psz) {
        this.psz = psz;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
