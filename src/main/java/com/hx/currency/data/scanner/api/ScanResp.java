package com.hx.currency.data.scanner.api;

import com.hx.currency.data.BaseResp;

public class ScanResp extends BaseResp {

    private String rj;

    public String getRj() {
        return rj;
    }

    public void setRj(String rj) {
        this.rj = rj;
    }

}
