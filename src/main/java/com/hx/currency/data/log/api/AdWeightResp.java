/*
 * Response bean extending BaseResp that carries a string pm and a double ps, with plain accessors
 * and toString.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseResp;

public class AdWeightResp extends BaseResp {

    private String pm;
    private double ps;

    public AdWeightResp() {
    }

    public String getPm() {
        return pm;
    }

    public double getPs() {
        return ps;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public void setPs(double ps) {
        this.ps = ps;
    }

    /**
     * Prints ps before pm, the reverse of the field order, and quotes only the string value.
     */
    @Override
    public String toString() {
        return "AdWeightResp{" +
                "ps=" + ps +
                ", pm='" + pm + '\'' +
                '}';
    }

}
