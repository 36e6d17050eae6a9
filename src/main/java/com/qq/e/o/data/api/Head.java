/*
 * Holds a message code that is set at construction and read or replaced through getMsgCode and
 * setMsgCode.
 */
package com.qq.e.o.data.api;

public class Head {

    private int mcd;

    private int vcd;

    public Head(int mcd) {
        this.mcd = mcd;
    }

    public int getMsgCode() {
        return mcd;
    }

    public void setMsgCode(int mcd) {
        this.mcd = mcd;
    }
}
