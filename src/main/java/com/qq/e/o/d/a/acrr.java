package com.qq.e.o.d.a;

/** Crash report request (msg 101004): device and app fields and the crash text (desp). */
public class acrr {
    private String hm;
    private String ht;
    private String ov;
    private String ch;
    private String ei;
    private String si;
    private byte nt;
    private String pkg;
    private String apv;
    private String svm;
    private String cid;
    private String desp;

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

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }
}
