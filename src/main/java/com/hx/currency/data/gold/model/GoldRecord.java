package com.hx.currency.data.gold.model;

public class GoldRecord {

    private String ct;
    private String desc;
    private int gd;
    private String tn;

    public String getCt() {
        return ct;
    }

    public String getDesc() {
        return desc;
    }

    public int getGd() {
        return gd;
    }

    public String getTn() {
        return tn;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

}
