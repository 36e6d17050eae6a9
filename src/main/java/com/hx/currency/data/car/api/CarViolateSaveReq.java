package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;
import com.hx.currency.data.car.model.CarViolate;

public class CarViolateSaveReq extends BaseReq {

    private CarViolate brv;
    private String on;
    private String uid;

    public CarViolate getBrv() {
        return brv;
    }

    public String getOn() {
        return on;
    }

    public String getUid() {
        return uid;
    }

    public void setBrv(CarViolate brv) {
        this.brv = brv;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
