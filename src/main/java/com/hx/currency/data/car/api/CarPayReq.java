package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

public class CarPayReq extends BaseReq {

    private String cen;
    private String cfn;
    private int cid;
    private String cio;
    private String ct;
    private String dm;
    private String flt;
    private String la;
    private String lpe;
    private int pte;
    private String tk;
    private int tt;
    private String uid;

    public String getCen() {
        return cen;
    }

    public String getCfn() {
        return cfn;
    }

    public int getCid() {
        return cid;
    }

    public String getCio() {
        return cio;
    }

    public String getCt() {
        return ct;
    }

    public String getDm() {
        return dm;
    }

    public String getFlt() {
        return flt;
    }

    public String getLa() {
        return la;
    }

    public String getLpe() {
        return lpe;
    }

    public int getPte() {
        return pte;
    }

    public String getTk() {
        return tk;
    }

    public int getTt() {
        return tt;
    }

    public String getUid() {
        return uid;
    }

    public void setCen(String cen) {
        this.cen = cen;
    }

    public void setCfn(String cfn) {
        this.cfn = cfn;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCio(String cio) {
        this.cio = cio;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setFlt(String flt) {
        this.flt = flt;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public void setLpe(String lpe) {
        this.lpe = lpe;
    }

    public void setPte(int pte) {
        this.pte = pte;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
