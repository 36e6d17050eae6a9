package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.model.Recharge;

import java.util.List;

public class RechargeConfigResp extends BaseResp {

    private List<Recharge> rl;

    public List<Recharge> getRl() {
        return rl;
    }

    public void setRl(List<Recharge> rl) {
        this.rl = rl;
    }

    @Override
    public String toString() {
        return "RechargeConfigResp{" +
                "rl=" + rl +
                '}';
    }

}
