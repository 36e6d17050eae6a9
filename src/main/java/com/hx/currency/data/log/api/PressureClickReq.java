/*
 * Request bean under code 101093 that carries a user ID, two strings dr and dp, and two long
 * values dt and ut. Each value is stored through its setter and returned unchanged.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseReq;

public class PressureClickReq extends BaseReq {

    public final static int CODE = 101093;

    private String uid;
    private String dr;
    private String dp;
    /**
     * dt and ut are longs with no rule relating them, so any pair is stored as given, including ut
     * smaller than dt, and both read as 0 when unset.
     */
    private long dt;
    private long ut;

    public PressureClickReq() {
    }

    public String getDp() {
        return dp;
    }

    public String getDr() {
        return dr;
    }

    public long getDt() {
        return dt;
    }

    public String getUid() {
        return uid;
    }

    public long getUt() {
        return ut;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUt(long ut) {
        this.ut = ut;
    }

}
