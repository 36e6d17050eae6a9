/*
 * A request bean extending BaseReq whose four fields, pi, pse, rt and uid, are filled one by one
 * through setters before the request is used. Unlike the response beans in this package, it has no
 * toString.
 */
package com.hx.currency.data.wallpaper.api;

import com.hx.currency.data.BaseReq;

public class WallpaperReq extends BaseReq {

    /**
     * Public static constant tied to this request class, so callers read it without an instance.
     */
    public static final int CODE = 101141;

    private int pi;
    private int pse;
    private int rt;
    private String uid;

    public int getPi() {
        return pi;
    }

    public int getPse() {
        return pse;
    }

    public int getRt() {
        return rt;
    }

    public String getUid() {
        return uid;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPse(int pse) {
        this.pse = pse;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
