/*
 * A response bean extending BaseResp that carries a single double, mui, through a plain getter and
 * setter and prints it in toString.
 */
package com.hx.currency.data.trygame.api;

import com.hx.currency.data.BaseResp;

public class TGCurrentIncomeResp extends BaseResp {

    private double mui;

    public double getMui() {
        return mui;
    }

    public void setMui(double mui) {
        this.mui = mui;
    }

    @Override
    public String toString() {
        return "TGCurrentIncomeResp{" +
                "mui=" + mui +
                '}';
    }
}
