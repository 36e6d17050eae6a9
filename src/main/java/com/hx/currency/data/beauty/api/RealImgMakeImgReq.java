package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class RealImgMakeImgReq extends BaseReq {

    private int height;
    private List<String> ibl;
    private List<String> iul;
    private String prompt;
    private String uid;
    private int width;

    public int getHeight() {
        return height;
    }

    public List<String> getIbl() {
        return ibl;
    }

    public List<String> getIul() {
        return iul;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getUid() {
        return uid;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIbl(List<String> ibl) {
        this.ibl = ibl;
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

    public void setWidth(int width) {
        this.width = width;
    }

}
