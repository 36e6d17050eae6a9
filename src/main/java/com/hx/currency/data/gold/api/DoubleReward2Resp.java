package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class DoubleReward2Resp extends BaseResp {

    private int dg;
    private int gn;

    public int getDg() {
        return dg;
    }

    public int getGn() {
        return gn;
    }

    public void setDg(int dg) {
        this.dg = dg;
    }

    public void setGn(int gn) {
        this.gn = gn;
    }

}
