package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class LuckyResp extends BaseResp {

    private int gn;

    public int getGn() {
        return gn;
    }

    public void setGn(int gn) {
        this.gn = gn;
    }

}
