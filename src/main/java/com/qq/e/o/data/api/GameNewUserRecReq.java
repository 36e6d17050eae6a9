package com.qq.e.o.data.api;

import com.qq.e.o.data.model.TInfo;

/** Game report request (msg 101007): a user who opens a game for the first time (gid). */
public class GameNewUserRecReq {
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
