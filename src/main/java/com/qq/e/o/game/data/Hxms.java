package com.qq.e.o.game.data;

import com.qq.e.o.d.m.GameInfo;

import java.util.List;

/** One group of the game list: its name (mn), style (st, 0 for the recent games) and games (gs). */
public class Hxms {
    private String mn;
    private int st;
    private List<GameInfo> gs;

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public List<GameInfo> getGs() {
        return gs;
    }

    public void setGs(List<GameInfo> gs) {
        this.gs = gs;
    }
}
