/*
 * Request bean under code 101063 that holds a user ID plus twelve more values: ints, one double,
 * strings and one long. Each field has one getter and one setter that store and return the value
 * unchanged. The class declares no toString of its own, so nothing here formats these values for
 * logs.
 */
package com.hx.currency.data.log.api;

import com.hx.currency.data.BaseReq;

public class AppAdLogReq extends BaseReq {

    public final static int CODE = 101063;

    private String uid;
    private int act;
    private int adps;
    private int skid;
    /**
     * Stored as a double, so the value is an approximation, and an unset 0.0 cannot be told apart
     * from a real zero.
     */
    private double ecpm;
    private String erce;
    private String orid;
    private String apid;
    private String bdid;
    /**
     * Declared as a long rather than an int, so values beyond the int range fit, and it reads as 0
     * when unset.
     */
    private long ot;

    /**
     * ri, hl and ps are declared apart from the fields above but are handled the same way, each
     * with its own getter and setter and no checks.
     */
    private String ri;
    private int hl;
    private String ps;

    public AppAdLogReq() {
    }

    public int getAct() {
        return act;
    }

    public int getAdps() {
        return adps;
    }

    public String getApid() {
        return apid;
    }

    public String getBdid() {
        return bdid;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getErce() {
        return erce;
    }

    public int getHl() {
        return hl;
    }

    public String getOrid() {
        return orid;
    }

    public long getOt() {
        return ot;
    }

    public String getPs() {
        return ps;
    }

    public String getRi() {
        return ri;
    }

    public int getSkid() {
        return skid;
    }

    public String getUid() {
        return uid;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setAdps(int adps) {
        this.adps = adps;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setErce(String erce) {
        this.erce = erce;
    }

    public void setHl(int hl) {
        this.hl = hl;
    }

    public void setOrid(String orid) {
        this.orid = orid;
    }

    public void setOt(long ot) {
        this.ot = ot;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }

    public void setSkid(int skid) {
        this.skid = skid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
