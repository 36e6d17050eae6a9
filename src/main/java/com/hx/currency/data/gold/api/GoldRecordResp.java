package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.model.GoldRecord;

import java.util.List;

public class GoldRecordResp extends BaseResp {

    private List<GoldRecord> rl;

    public List<GoldRecord> getRl() {
        return rl;
    }

    public void setRl(List<GoldRecord> rl) {
        this.rl = rl;
    }

}
