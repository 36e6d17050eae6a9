package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class ExchangeReq extends BaseReq {

    private String ca;
    private String cn;
    private String cp;
    private String cr;
    private int gid;
    private String uid;

    public String getCa() {
        return ca;
    }

    public String getCn() {
        return cn;
    }

    public String getCp() {
        return cp;
    }

    public String getCr() {
        return cr;
    }

    public int getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
