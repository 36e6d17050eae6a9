/*
 * Records one prize win as three strings: the item name, the user ID and the win time. Each is set
 * through a setter and printed by toString.
 */
package com.hx.currency.data.gold.model;

public class Winning {

    private String pn; // 物品名称
    private String ui; // 用户ID
    /**
     * The time is kept as text, so its format is whatever the caller supplies, and sorting wins by
     * it compares strings, not dates.
     */
    private String ct; // 中奖时间

    public Winning() {
    }

    public String getCt() {
        return ct;
    }

    public String getPn() {
        return pn;
    }

    public String getUi() {
        return ui;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    @Override
    public String toString() {
        return "Winning{" +
                "pn='" + pn + '\'' +
                ", ui='" + ui + '\'' +
                ", ct='" + ct + '\'' +
                '}';
    }

}
