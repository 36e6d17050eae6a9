package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class CarValuationDeleteReq extends BaseReq {

    private List<Integer> cid;
    private String uid;

    public List<Integer> getCid() {
        return cid;
    }

    public String getUid() {
        return uid;
    }

    public void setCid(List<Integer> cid) {
        this.cid = cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
