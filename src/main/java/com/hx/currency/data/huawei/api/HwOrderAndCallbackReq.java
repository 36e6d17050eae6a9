/*
 * Request bean under code 101131 that carries a user ID and three strings, cstr, casr and ho. It
 * extends BaseReq and adds only these fields, their accessors and a toString that prints all four
 * in single quotes.
 */
package com.hx.currency.data.huawei.api;

import com.hx.currency.data.BaseReq;

public class HwOrderAndCallbackReq extends BaseReq {

    /**
     * Static and final, so it is read from the class without an instance, and no two request
     * classes shown share a value.
     */
    public final static int CODE = 101131;

    private String uid;
    private String cstr;
    private String casr;
    private String ho;

    public HwOrderAndCallbackReq() {
    }

    public String getCasr() {
        return casr;
    }

    public String getCstr() {
        return cstr;
    }

    public String getHo() {
        return ho;
    }

    public String getUid() {
        return uid;
    }

    public void setCasr(String casr) {
        this.casr = casr;
    }

    public void setCstr(String cstr) {
        this.cstr = cstr;
    }

    public void setHo(String ho) {
        this.ho = ho;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "HwOrderAndCallbackReq{" +
                "uid='" + uid + '\'' +
                ", cstr='" + cstr + '\'' +
                ", casr='" + casr + '\'' +
                ", ho='" + ho + '\'' +
                '}';
    }

}
