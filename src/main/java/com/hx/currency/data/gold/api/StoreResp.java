package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.model.GoodsType;

import java.util.List;

public class StoreResp extends BaseResp {

    private List<GoodsType> gtl;

    public List<GoodsType> getGtl() {
        return gtl;
    }

    public void setGtl(List<GoodsType> gtl) {
        this.gtl = gtl;
    }

}
