/*
 * Request bean under code 101117 that carries a user ID, an ad slot ID and an estimated amount,
 * each stored and returned unchanged.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseReq;

public class AdWeightReq extends BaseReq {

    public final static int CODE = 101117;

    private String uid;
    private String as; // 广告位id
    /**
     * Stored as a double, so a value such as 0.1 is a binary approximation, and an unset amount
     * reads as 0.0.
     */
    private double em; // 预估金额

    public AdWeightReq() {
    }

    public String getAs() {
        return as;
    }

    public double getEm() {
        return em;
    }

    public String getUid() {
        return uid;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public void setEm(double em) {
        this.em = em;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
