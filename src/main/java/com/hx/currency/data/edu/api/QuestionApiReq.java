package com.hx.currency.data.edu.api;

import com.hx.currency.data.BaseReq;

public class QuestionApiReq extends BaseReq {

    private String ib;
    private int it;
    private String uid;

    public String getIb() {
        return ib;
    }

    public int getIt() {
        return it;
    }

    public String getUid() {
        return uid;
    }

    public void setIb(String ib) {
        this.ib = ib;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
