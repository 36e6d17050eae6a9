package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class LipColorReq extends BaseReq {

    private String ib;
    private String iu;
    private List<String> lil;
    private String uid;

    public String getIb() {
        return ib;
    }

    public String getIu() {
        return iu;
    }

    public List<String> getLil() {
        return lil;
    }

    public String getUid() {
        return uid;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setIu(String iu) {
        this.iu = iu;
    }

    public void setLil(List<String> lil) {
        this.lil = lil;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
