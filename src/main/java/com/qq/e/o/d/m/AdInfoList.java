package com.qq.e.o.d.m;

import java.util.List;

/** One ad position of the config: type (apt, iat for native), id (apid) and the ads to try, in groups (acls). */
public class AdInfoList {
    private int apt;
    private String apid;
    private int iat;
    private List<List<AdInfo2>> acls;

    public int getApt() {
        return apt;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public int getIat() {
        return iat;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public List<List<AdInfo2>> getAcls() {
        return acls;
    }

    public void setAcls(List<List<AdInfo2>> acls) {
        this.acls = acls;
    }
}
