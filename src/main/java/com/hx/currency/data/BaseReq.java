package com.hx.currency.data;

// 所有请求的公共字段
public class BaseReq {

    private TerminalInfo terminalInfo;
    private String ac; // 应用代码
    private String mda; // 上次响应返回的magic data

    public TerminalInfo getTerminalInfo() {
        return terminalInfo;
    }

    public String getAc() {
        return ac;
    }

    public String getMda() {
        return mda;
    }

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setMda(String mda) {
        this.mda = mda;
    }

}
