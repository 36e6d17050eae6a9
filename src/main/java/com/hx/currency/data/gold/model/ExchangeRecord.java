package com.hx.currency.data.gold.model;

public class ExchangeRecord {

    private String ca;
    private String cp;
    private String cr;
    private String gn;
    private int gt;
    private String sn;
    private int state;

    public String getCa() {
        return ca;
    }

    public String getCp() {
        return cp;
    }

    public String getCr() {
        return cr;
    }

    public String getGn() {
        return gn;
    }

    public int getGt() {
        return gt;
    }

    public String getSn() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public void setGt(int gt) {
        this.gt = gt;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }

}
