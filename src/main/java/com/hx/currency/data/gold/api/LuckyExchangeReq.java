package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class LuckyExchangeReq extends BaseReq {

    private String ca;
    private String cn;
    private String cp;
    private String cr;
    private int pid;
    private int rid;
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

    public int getPid() {
        return pid;
    }

    public int getRid() {
        return rid;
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

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
