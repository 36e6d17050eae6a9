/*
 * A plain bean with an int mt, a double uf and a String ct, used as the element type of
 * TGIncomeRecordResp's list; unlike the response classes, it extends no base class.
 */
package com.hx.currency.data.trygame.model;

public class TGIncomeRecord {

    private int mt;
    private double uf;
    /**
     * ct stays null until set, and toString then prints it as ct='null' inside the quotes.
     */
    private String ct;

    public String getCt() {
        return ct;
    }

    public int getMt() {
        return mt;
    }

    public double getUf() {
        return uf;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public void setUf(double uf) {
        this.uf = uf;
    }

    @Override
    public String toString() {
        return "TGIncomeRecord{" +
                "mt=" + mt +
                ", uf=" + uf +
                ", ct='" + ct + '\'' +
                '}';
    }
}
