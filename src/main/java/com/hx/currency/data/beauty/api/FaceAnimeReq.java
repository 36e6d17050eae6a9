package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class FaceAnimeReq extends BaseReq {

    private String dge;
    private String ib;
    private String iu;
    private String uid;

    public String getDge() {
        return dge;
    }

    public String getIb() {
        return ib;
    }

    public String getIu() {
        return iu;
    }

    public String getUid() {
        return uid;
    }

    public void setDge(String dge) {
        this.dge = dge;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setIu(String iu) {
        this.iu = iu;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
