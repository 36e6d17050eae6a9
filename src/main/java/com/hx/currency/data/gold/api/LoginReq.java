package com.hx.currency.data.gold.api;

// The login fields of LoginInitReq, with the user id
public class LoginReq extends LoginInitReq {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
