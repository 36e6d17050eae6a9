package com.qq.e.o.data.api;

import com.qq.e.o.data.model.TInfo;

/** Game report request (msg 101009): one ad event (act) of an ad type (ads) in a game. */
public class GameAdDataRecReq {
    private TInfo terminalInfo;
    private int gid;
    private int ads;
    private int act;
    private String oid;

    public TInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getAds() {
        return ads;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
