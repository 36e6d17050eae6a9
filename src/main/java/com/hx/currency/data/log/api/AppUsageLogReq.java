/*
 * Request bean under code 101062 that carries a user ID and two strings, bte and ete, each stored
 * and returned unchanged.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseReq;

public class AppUsageLogReq extends BaseReq {

    public final static int CODE = 101062;

    private String uid;
    /**
     * Both values are plain strings, and nothing here compares bte with ete or checks that either
     * is well formed.
     */
    private String bte;
    private String ete;

    public AppUsageLogReq() {
    }

    public String getBte() {
        return bte;
    }

    public String getEte() {
        return ete;
    }

    public String getUid() {
        return uid;
    }

    public void setBte(String bte) {
        this.bte = bte;
    }

    public void setEte(String ete) {
        this.ete = ete;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
