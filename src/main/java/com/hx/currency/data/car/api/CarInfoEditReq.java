package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseReq;
import com.hx.currency.data.car.model.CarInfo;

public class CarInfoEditReq extends BaseReq {

    private int type;
    private String uid;
    private CarInfo vo;

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public CarInfo getVo() {
        return vo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVo(CarInfo vo) {
        this.vo = vo;
    }

}
