package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class TokenResp extends BaseResp {

    private String tk;

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

}
