package com.hx.currency.data.gold.model;

public class Recharge {

    private double cm;
    private int days;
    private int hfp;
    private int hp;
    private double om;
    private int pd;
    private double pm;
    private int pt;
    private int rid;
    private int rt;
    private int ru;
    private String ste;
    private String tt;

    public double getCm() {
        return cm;
    }

    public int getDays() {
        return days;
    }

    public int getHfp() {
        return hfp;
    }

    public int getHp() {
        return hp;
    }

    public double getOm() {
        return om;
    }

    public int getPd() {
        return pd;
    }

    public double getPm() {
        return pm;
    }

    public int getPt() {
        return pt;
    }

    public int getRid() {
        return rid;
    }

    public int getRt() {
        return rt;
    }

    public int getRu() {
        return ru;
    }

    public String getSte() {
        return ste;
    }

    public String getTt() {
        return tt;
    }

    public void setCm(double cm) {
        this.cm = cm;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHfp(int hfp) {
        this.hfp = hfp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setOm(double om) {
        this.om = om;
    }

    public void setPd(int pd) {
        this.pd = pd;
    }

    public void setPm(double pm) {
        this.pm = pm;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public void setRu(int ru) {
        this.ru = ru;
    }

    public void setSte(String ste) {
        this.ste = ste;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }

}
