package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.model.ExchangeRecord;

import java.util.List;

public class ExchangeRecordResp extends BaseResp {

    private List<ExchangeRecord> rl;

    public List<ExchangeRecord> getRl() {
        return rl;
    }

    public void setRl(List<ExchangeRecord> rl) {
        this.rl = rl;
    }

}
