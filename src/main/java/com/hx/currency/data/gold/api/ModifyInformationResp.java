package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class ModifyInformationResp extends BaseResp {

    private String bd;
    private int gd;
    private String hiu;
    private String wnn;

    public String getBd() {
        return bd;
    }

    public int getGd() {
        return gd;
    }

    public String getHiu() {
        return hiu;
    }

    public String getWnn() {
        return wnn;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public void setHiu(String hiu) {
        this.hiu = hiu;
    }

    public void setWnn(String wnn) {
        this.wnn = wnn;
    }

}
