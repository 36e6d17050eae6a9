package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class EmojiEditReq extends BaseReq {

    private String ib;
    private int sc;
    private String uid;

    public String getIb() {
        return ib;
    }

    public int getSc() {
        return sc;
    }

    public String getUid() {
        return uid;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
