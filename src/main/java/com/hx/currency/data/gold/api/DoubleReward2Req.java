package com.hx.currency.data.gold.api;

// The fields of DoubleRewardReq, with oid
public class DoubleReward2Req extends DoubleRewardReq {

    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

}
