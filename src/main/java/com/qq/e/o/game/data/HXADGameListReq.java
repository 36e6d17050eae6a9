package com.qq.e.o.game.data;

import com.qq.e.o.data.model.TInfo;

/** Game list request (msg 101005). */
public class HXADGameListReq {
    private TInfo terminalInfo;

    public TInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }
}
