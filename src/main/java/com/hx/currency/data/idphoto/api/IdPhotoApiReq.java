/*
 * Request bean under code 101154 that carries a user ID, a data string and an int type, all set
 * through setters with no checks.
 */
package com.hx.currency.data.idphoto.api;

import com.hx.currency.data.BaseReq;

public class IdPhotoApiReq extends BaseReq {

    public final static int CODE = 101154;

    private String uid;
    /**
     * Held as a single string, so any payload must be turned into text by the caller before it is
     * set.
     */
    private String dt; // 数据
    /**
     * A plain int, so a type that was never set reads as 0 and looks the same as an explicit 0.
     */
    private int type;

    public IdPhotoApiReq() {
    }

    public String getDt() {
        return dt;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "IdPhotoApiReq{" +
                "uid='" + uid + '\'' +
                ", dt='" + dt + '\'' +
                ", type=" + type +
                '}';
    }

}
