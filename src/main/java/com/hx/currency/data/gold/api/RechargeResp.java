package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class RechargeResp extends BaseResp {

    private String oi;
    private String on;

    public String getOi() {
        return oi;
    }

    public String getOn() {
        return on;
    }

    public void setOi(String oi) {
        this.oi = oi;
    }

    public void setOn(String on) {
        this.on = on;
    }

}
