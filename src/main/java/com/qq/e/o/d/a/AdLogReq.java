package com.qq.e.o.d.a;

import com.qq.e.o.data.model.TInfo;

/** Ad log request (msg 101010): the terminal info and one ad event (act) of a position (apid) on a network (sdt). */
public class AdLogReq extends TInfo {
    private String apid;
    private int ads;
    private int sdt;
    private String oid;
    private String errc;
    private int act;
    private String ecpm;
    private String uid;
    private String rna;
    private String rnu;
    private String ext;

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public int getAds() {
        return ads;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }

    public int getSdt() {
        return sdt;
    }

    public void setSdt(int sdt) {
        this.sdt = sdt;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getErrc() {
        return errc;
    }

    public void setErrc(String errc) {
        this.errc = errc;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRna() {
        return rna;
    }

    public void setRna(String rna) {
        this.rna = rna;
    }

    public String getRnu() {
        return rnu;
    }

    public void setRnu(String rnu) {
        this.rnu = rnu;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
