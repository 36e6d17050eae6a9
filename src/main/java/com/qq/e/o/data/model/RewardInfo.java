package com.qq.e.o.data.model;

/** The outcome of a reward check: errCode 0 (or 20000) means the reward is granted. */
public class RewardInfo {
    public int errCode;
    public String errMsg;

    public RewardInfo(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "RewardInfo{errCode=" + errCode + ", errMsg='" + errMsg + "'}";
    }
}
