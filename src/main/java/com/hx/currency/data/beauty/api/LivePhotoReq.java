package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class LivePhotoReq extends BaseReq {

    private String ib;
    private int type;
    private String uid;

    public String getIb() {
        return ib;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
