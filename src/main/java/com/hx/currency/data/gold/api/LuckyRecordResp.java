package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.model.Fragment;

import java.util.List;

public class LuckyRecordResp extends BaseResp {

    private List<Fragment> rl;

    public List<Fragment> getRl() {
        return rl;
    }

    public void setRl(List<Fragment> rl) {
        this.rl = rl;
    }

}
