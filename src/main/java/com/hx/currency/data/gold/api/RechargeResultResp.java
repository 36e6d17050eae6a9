package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class RechargeResultResp extends BaseResp {

    private String ed;
    private int vip;

    public String getEd() {
        return ed;
    }

    public int getVip() {
        return vip;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        return "RechargeResultResp{" +
                "ed='" + ed + '\'' +
                ", vip=" + vip +
                '}';
    }

}
