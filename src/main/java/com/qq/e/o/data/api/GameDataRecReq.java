package com.qq.e.o.data.api;

import com.qq.e.o.data.model.TInfo;

/** Game report request (msg 101008): a game opened (gid). */
public class GameDataRecReq {
    private TInfo terminalInfo;
    private int gid;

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
}
