package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;
import com.hx.currency.data.car.model.CarValuation;

public class CarValuationSaveReq extends BaseReq {

    private String on;
    private String uid;
    private CarValuation vo;

    public String getOn() {
        return on;
    }

    public String getUid() {
        return uid;
    }

    public CarValuation getVo() {
        return vo;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVo(CarValuation vo) {
        this.vo = vo;
    }

}
