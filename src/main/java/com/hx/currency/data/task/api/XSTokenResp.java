package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseResp;

public class XSTokenResp extends BaseResp {

    private String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

}
