package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class XSTaskListReq extends BaseReq {

    private List<String> btl;
    private int page;
    private int sr;
    private String ss;
    private String uid;

    public List<String> getBtl() {
        return btl;
    }

    public int getPage() {
        return page;
    }

    public int getSr() {
        return sr;
    }

    public String getSs() {
        return ss;
    }

    public String getUid() {
        return uid;
    }

    public void setBtl(List<String> btl) {
        this.btl = btl;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSr(int sr) {
        this.sr = sr;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
