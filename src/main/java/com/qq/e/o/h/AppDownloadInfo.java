package com.qq.e.o.h;

import java.util.List;

/** An app that an own ad downloads, with the tracking URLs of download start, done, install start and installed. */
public class AppDownloadInfo {
    private String appName;
    private String appPkg;
    private String curl;
    private List<String> stdtList;
    private List<String> dwntList;
    private List<String> instList;
    private List<String> sistList;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public List<String> getStdtList() {
        return stdtList;
    }

    public void setStdtList(List<String> stdtList) {
        this.stdtList = stdtList;
    }

    public List<String> getDwntList() {
        return dwntList;
    }

    public void setDwntList(List<String> dwntList) {
        this.dwntList = dwntList;
    }

    public void setInstList(List<String> instList) {
        this.instList = instList;
    }

    public List<String> getSistList() {
        return sistList;
    }

    public void setSistList(List<String> sistList) {
        this.sistList = sistList;
    }
}
