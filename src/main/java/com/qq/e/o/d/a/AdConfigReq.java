package com.qq.e.o.d.a;

import com.qq.e.o.data.model.TInfo;

/** Config request (msg 101011): the terminal info and the networks present (scv, from Utils.cap). */
public class AdConfigReq {
    private TInfo terminalInfo;
    private String scv;

    public TInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public String getScv() {
        return scv;
    }

    public void setScv(String scv) {
        this.scv = scv;
    }
}
