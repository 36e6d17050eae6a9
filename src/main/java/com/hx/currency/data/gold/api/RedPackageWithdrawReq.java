package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class RedPackageWithdrawReq extends BaseReq {

    private String ia;
    private String iun;
    private int rid;
    private String uid;

    public String getIa() {
        return ia;
    }

    public String getIun() {
        return iun;
    }

    public int getRid() {
        return rid;
    }

    public String getUid() {
        return uid;
    }

    public void setIa(String ia) {
        this.ia = ia;
    }

    public void setIun(String iun) {
        this.iun = iun;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
