package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSEditTaskReq extends BaseReq {

    private int at;
    private String bd;
    private String be;
    private String br;
    private String bs;
    private String df;
    private int id;
    private int tl;
    private String uid;

    public int getAt() {
        return at;
    }

    public String getBd() {
        return bd;
    }

    public String getBe() {
        return be;
    }

    public String getBr() {
        return br;
    }

    public String getBs() {
        return bs;
    }

    public String getDf() {
        return df;
    }

    public int getId() {
        return id;
    }

    public int getTl() {
        return tl;
    }

    public String getUid() {
        return uid;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }

    public void setBe(String be) {
        this.be = be;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTl(int tl) {
        this.tl = tl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
