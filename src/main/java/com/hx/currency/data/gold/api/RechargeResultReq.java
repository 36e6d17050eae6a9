package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

public class RechargeResultReq extends BaseReq {

    private int hp;
    private String on;
    private String or;
    private int pte;
    private String uid;

    public int getHp() {
        return hp;
    }

    public String getOn() {
        return on;
    }

    public String getOr() {
        return or;
    }

    public int getPte() {
        return pte;
    }

    public String getUid() {
        return uid;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setOr(String or) {
        this.or = or;
    }

    public void setPte(int pte) {
        this.pte = pte;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
