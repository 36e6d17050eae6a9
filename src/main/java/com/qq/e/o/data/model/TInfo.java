package com.qq.e.o.data.model;

/** The terminal (device and app) info of the ad server's requests; the crash report and ad log requests extend it. */
public class TInfo {
    private String hm;
    private String ht;
    private String ov;
    private String aid;
    private String ch;
    private String cid;
    private byte nt;
    private String pkg;
    private String apv;
    private String svm;
    private String ei;
    private String si;
    private String isn;

    public String getHm() {
        return hm;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public String getHt() {
        return ht;
    }

    public void setHt(String ht) {
        this.ht = ht;
    }

    public String getOv() {
        return ov;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public byte getNt() {
        return nt;
    }

    public void setNt(byte nt) {
        this.nt = nt;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getApv() {
        return apv;
    }

    public void setApv(String apv) {
        this.apv = apv;
    }

    public String getSvm() {
        return svm;
    }

    public void setSvm(String svm) {
        this.svm = svm;
    }

    public String getEi() {
        return ei;
    }

    public void setEi(String ei) {
        this.ei = ei;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public String getIsn() {
        return isn;
    }

    public void setIsn(String isn) {
        this.isn = isn;
    }
}
