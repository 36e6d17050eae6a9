package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

public class CarPayRecordReq extends BaseReq {

    private int pnm;
    private int se;
    private int tet;
    private String uid;

    public int getPnm() {
        return pnm;
    }

    public int getSe() {
        return se;
    }

    public int getTet() {
        return tet;
    }

    public String getUid() {
        return uid;
    }

    public void setPnm(int pnm) {
        this.pnm = pnm;
    }

    public void setSe(int se) {
        this.se = se;
    }

    public void setTet(int tet) {
        this.tet = tet;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
