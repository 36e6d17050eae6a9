package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseReq;

public class QAAnswerStatisticsReq extends BaseReq {

    private int arte;
    private int ir;
    private String uid;

    public int getArte() {
        return arte;
    }

    public int getIr() {
        return ir;
    }

    public String getUid() {
        return uid;
    }

    public void setArte(int arte) {
        this.arte = arte;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
