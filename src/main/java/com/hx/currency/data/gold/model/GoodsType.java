package com.hx.currency.data.gold.model;

import java.util.List;

public class GoodsType {

    private List<Goods> gl;
    private String tn;

    public List<Goods> getGl() {
        return gl;
    }

    public String getTn() {
        return tn;
    }

    public void setGl(List<Goods> gl) {
        this.gl = gl;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

}
