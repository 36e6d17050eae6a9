package com.qq.e.o.game.data;

import com.qq.e.o.d.m.gi;

import java.util.List;

/** One group of the game list: its name (mn), style (st, 0 for the recent games) and games (gs). */
public class Hxms {
    private String mn;
    private int st;
    private List<gi> gs;

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public List<gi> getGs() {
        return gs;
    }

    public void setGs(List<gi> gs) {
        this.gs = gs;
    }
}
