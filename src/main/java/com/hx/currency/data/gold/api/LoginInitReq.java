/*
 * Carries the login request fields on top of BaseReq, with a fixed CODE and seven private fields
 * filled through plain setters and read back through getters. Nothing is validated, and fields can
 * be set in any order.
 */
package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseReq;

//登录接口
public class LoginInitReq extends BaseReq {

    /**
     * Static and final, so every instance shares this one value; as a compile-time constant it is
     * copied into callers.
     */
    public static final int CODE = 101084;
    //绑定的设备id
    private String bdid;

    //验证码
    private String code;

    /**
     * Like the other String fields, stays null until its setter runs.
     */
    private String htm;

    //邀请码
    private String ic;

    //登录类型
    private int lt;

    //手机号码
    private  String mb;
    //密码
    private String ps;

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHtm(String htm) {
        this.htm = htm;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    /**
     * An int, so if setLt is never called it reads 0, the same as an explicit 0.
     */
    public void setLt(int lt) {
        this.lt = lt;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getBdid() {
        return bdid;
    }

    public String getCode() {
        return code;
    }

    public String getHtm() {
        return htm;
    }

    public String getIc() {
        return ic;
    }

    public int getLt() {
        return lt;
    }

    public String getMb() {
        return mb;
    }

    public String getPs() {
        return ps;
    }
}
