package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

public class XSPublishTaskReq extends BaseReq {

    private int at;
    private String bd;
    private String be;
    private int bn;
    private double bp;
    private String br;
    private String bs;
    private String bt;
    private String df;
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

    public int getBn() {
        return bn;
    }

    public double getBp() {
        return bp;
    }

    public String getBr() {
        return br;
    }

    public String getBs() {
        return bs;
    }

    public String getBt() {
        return bt;
    }

    public String getDf() {
        return df;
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

    public void setBn(int bn) {
        this.bn = bn;
    }

    public void setBp(double bp) {
        this.bp = bp;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setTl(int tl) {
        this.tl = tl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
