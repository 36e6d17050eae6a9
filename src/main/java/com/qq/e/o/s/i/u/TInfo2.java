package com.qq.e.o.s.i.u;

/** The terminal info of the own (H5) ad requests: screen size and app id. */
public class TInfo2 {
    private int sw;
    private int sh;
    private String appid;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
