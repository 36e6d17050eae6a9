/*
 * Request bean under code 101116 that carries a user ID, a string vp, a behaviour string and an
 * int operation type, each stored and returned unchanged.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseReq;

public class UserBehaviorReq extends BaseReq {

    public final static int CODE = 101116;

    private String uid;
    private String vp;
    private String ub; // 用户行为
    /**
     * No set of allowed values is defined here, so any int is accepted, and an unset type reads as
     * 0.
     */
    private int ot; // 操作类型

    public UserBehaviorReq() {
    }

    public int getOt() {
        return ot;
    }

    public String getUb() {
        return ub;
    }

    public String getUid() {
        return uid;
    }

    public String getVp() {
        return vp;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVp(String vp) {
        this.vp = vp;
    }

}
