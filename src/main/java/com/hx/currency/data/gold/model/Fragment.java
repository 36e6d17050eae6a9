package com.hx.currency.data.gold.model;

import java.util.List;

public class Fragment {

    private int cfn;
    private List<Integer> fnl;
    private int ofn;
    private String pi;
    private int pid;
    private String pn;
    private int pt;

    public int getCfn() {
        return cfn;
    }

    public List<Integer> getFnl() {
        return fnl;
    }

    public int getOfn() {
        return ofn;
    }

    public String getPi() {
        return pi;
    }

    public int getPid() {
        return pid;
    }

    public String getPn() {
        return pn;
    }

    public int getPt() {
        return pt;
    }

    public void setCfn(int cfn) {
        this.cfn = cfn;
    }

    public void setFnl(List<Integer> fnl) {
        this.fnl = fnl;
    }

    public void setOfn(int ofn) {
        this.ofn = ofn;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

}
