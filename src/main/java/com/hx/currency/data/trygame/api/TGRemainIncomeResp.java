/*
 * A BaseResp subclass carrying two doubles, mi and uf, each with a plain getter and setter. Both
 * default to 0.0 until set, and toString prints uf before mi, the reverse of their declaration
 * order.
 */
package com.hx.currency.data.trygame.api;

import com.hx.currency.data.BaseResp;

public class TGRemainIncomeResp extends BaseResp {

    private double mi;
    private double uf;

    public double getMi() {
        return mi;
    }

    public double getUf() {
        return uf;
    }

    public void setMi(double mi) {
        this.mi = mi;
    }

    public void setUf(double uf) {
        this.uf = uf;
    }

    @Override
    public String toString() {
        return "TGRemainIncomeResp{" +
                "uf=" + uf +
                ", mi=" + mi +
                '}';
    }
}
