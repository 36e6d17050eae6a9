/*
 * Request bean under code 101061 that carries a user ID and an event ID, both strings that stay
 * null until set.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseReq;

public class AppEventLogReq extends BaseReq {

    public final static int CODE = 101061;

    private String uid;
    private String etid; // 事件id

    /**
     * This is the only constructor, and it leaves both fields null.
     */
    public AppEventLogReq() {
    }

    public String getEtid() {
        return etid;
    }

    public String getUid() {
        return uid;
    }

    public void setEtid(String etid) {
        this.etid = etid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
