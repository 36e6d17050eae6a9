/*
 * Request bean under code 101132 that carries a user ID and one string, on. It extends BaseReq and
 * only stores, returns and prints these two values.
 */
package com.hx.currency.data.huawei.api;

import com.hx.currency.data.BaseReq;

public class HwUnsubscribeAndRefundReq extends BaseReq {

    public final static int CODE = 101132;

    private String uid;
    /**
     * Stays null until setOn is called, and toString then prints it as 'null'.
     */
    private String on;

    public HwUnsubscribeAndRefundReq() {
    }

    public String getOn() {
        return on;
    }

    public String getUid() {
        return uid;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "HwUnsubscribeAndRefundReq{" +
                "uid='" + uid + '\'' +
                ", on='" + on + '\'' +
                '}';
    }

}
