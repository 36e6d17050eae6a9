package com.hx.currency.data.gold.model;

public class BehaviorRecord {

    private int cnt;
    private int lpt;
    private int snt;

    public int getCnt() {
        return cnt;
    }

    public int getLpt() {
        return lpt;
    }

    public int getSnt() {
        return snt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setLpt(int lpt) {
        this.lpt = lpt;
    }

    public void setSnt(int snt) {
        this.snt = snt;
    }

    @Override
    public String toString() {
        return "BehaviorRecord{" +
                "cnt=" + cnt +
                ", lpt=" + lpt +
                ", snt=" + snt +
                '}';
    }

}
