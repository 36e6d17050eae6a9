package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class FaceEffectReq extends BaseReq {

    private String ib;
    private String iu;
    private String type;
    private String uid;

    public String getIb() {
        return ib;
    }

    public String getIu() {
        return iu;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
