package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

import java.util.List;

public class OldPhotoRepairReq extends BaseReq {

    private String ic;
    private List<String> lib;
    private String uid;

    public String getIc() {
        return ic;
    }

    public List<String> getLib() {
        return lib;
    }

    public String getUid() {
        return uid;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    public void setLib(List<String> lib) {
        this.lib = lib;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
