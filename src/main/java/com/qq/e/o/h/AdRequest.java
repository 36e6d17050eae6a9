package com.qq.e.o.h;

import com.qq.e.o.s.i.u.TInfo2;

/** What an own H5 ad page is asked to load: the position, the screen size and the terminal info. */
public class AdRequest {
    private String posId;
    private int sw;
    private int sh;
    private TInfo2 ti;

    public AdRequest(String posId, int sw, int sh, TInfo2 ti) {
        this.posId = posId;
        this.sw = sw;
        this.sh = sh;
        this.ti = ti;
    }

    public String getPosId() {
        return posId;
    }

    public int getSw() {
        return sw;
    }

    public int getSh() {
        return sh;
    }

    public TInfo2 getTi() {
        return ti;
    }
}
