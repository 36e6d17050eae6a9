package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class SeeDream4CommitReq extends BaseReq {

    private List<String> iul;
    private String prompt;
    private String uid;

    public List<String> getIul() {
        return iul;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getUid() {
        return uid;
    }

    public void setIul(List<String> iul) {
        this.iul = iul;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
