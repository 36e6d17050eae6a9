package com.qq.e.o.d.a;

import com.qq.e.o.s.i.u.TInfo2;

/** Own reward video request (msg 105001). */
public class RewardVideoRequest {
    private TInfo2 ti;
    private String aid;

    public TInfo2 getTi() {
        return ti;
    }

    public void setTi(TInfo2 ti) {
        this.ti = ti;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
