package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class FaceAgeReq extends BaseReq {

    private List<String> ail;
    private String ib;
    private String iu;
    private String uid;

    public List<String> getAil() {
        return ail;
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

    public void setAil(List<String> ail) {
        this.ail = ail;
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
