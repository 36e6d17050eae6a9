package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;

public class CarPayResultReq extends BaseReq {

    private String ono;
    private String or;
    private int pte;

    public String getOno() {
        return ono;
    }

    public String getOr() {
        return or;
    }

    public int getPte() {
        return pte;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOr(String or) {
        this.or = or;
    }

    public void setPte(int pte) {
        this.pte = pte;
    }

}
