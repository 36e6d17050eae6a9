package com.qq.e.o.d.m;

/** One game of the game list: its id (gid), name (gn) and page (gu). */
public class GameInfo {
    private int gid;
    private String gn;
    private String gu;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGn() {
        return gn;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public String getGu() {
        return gu;
    }

    public void setGu(String gu) {
        this.gu = gu;
    }
}
