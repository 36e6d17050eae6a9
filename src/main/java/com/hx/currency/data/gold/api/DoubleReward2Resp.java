package com.hx.currency.data.gold.api;

// The answer of DoubleRewardResp, with dg
public class DoubleReward2Resp extends DoubleRewardResp {

    private int dg;

    public int getDg() {
        return dg;
    }

    public void setDg(int dg) {
        this.dg = dg;
    }

}
