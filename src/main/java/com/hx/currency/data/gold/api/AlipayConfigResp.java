package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class AlipayConfigResp extends BaseResp {

    private int ar;
    private String od;
    private String on;
    private int pt;
    private String ra;
    private String rd;
    private int vs;

    public int getAr() {
        return ar;
    }

    public String getOd() {
        return od;
    }

    public String getOn() {
        return on;
    }

    public int getPt() {
        return pt;
    }

    public String getRa() {
        return ra;
    }

    public String getRd() {
        return rd;
    }

    public int getVs() {
        return vs;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public void setOd(String od) {
        this.od = od;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setRa(String ra) {
        this.ra = ra;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setVs(int vs) {
        this.vs = vs;
    }

    @Override
    public String toString() {
        return "AlipayConfigResp{" +
                "ar=" + ar +
                ", od='" + od + '\'' +
                ", on='" + on + '\'' +
                ", pt=" + pt +
                ", ra='" + ra + '\'' +
                ", rd='" + rd + '\'' +
                ", vs=" + vs +
                '}';
    }

}
