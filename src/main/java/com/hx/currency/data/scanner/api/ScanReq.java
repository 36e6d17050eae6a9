package com.hx.currency.data.scanner.api;

import com.hx.currency.data.BaseReq;

public class ScanReq extends BaseReq {

    private String ib;
    private String iu;
    private int st;
    private String uid;

    public String getIb() {
        return ib;
    }

    public String getIu() {
        return iu;
    }

    public int getSt() {
        return st;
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

    public void setSt(int st) {
        this.st = st;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
