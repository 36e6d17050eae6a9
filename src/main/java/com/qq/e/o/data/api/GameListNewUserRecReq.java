package com.qq.e.o.data.api;

import com.qq.e.o.data.model.TInfo;

/** Game report request (msg 101006): a new user of the game list. */
public class GameListNewUserRecReq {
    private TInfo terminalInfo;

    public TInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }
}
