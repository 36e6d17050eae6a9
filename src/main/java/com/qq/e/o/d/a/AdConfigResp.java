package com.qq.e.o.d.a;

import com.qq.e.o.d.m.AdInfoList;

import java.util.List;

/** Config answer (msg 101011): result 0 is success; the ad positions of the app (aics), native (nads) and games (gads). */
public class AdConfigResp {
    private int result;
    private String message;
    private List<AdInfoList> aics;
    private List<AdInfoList> nads;
    private List<AdInfoList> gads;
    private int giif;
    private int gifr;
    private int giisp;
    private String adConfig;
    private int scr;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AdInfoList> getAics() {
        return aics;
    }

    public void setAics(List<AdInfoList> aics) {
        this.aics = aics;
    }

    public List<AdInfoList> getNads() {
        return nads;
    }

    public void setNads(List<AdInfoList> nads) {
        this.nads = nads;
    }

    public List<AdInfoList> getGads() {
        return gads;
    }

    public void setGads(List<AdInfoList> gads) {
        this.gads = gads;
    }

    public int getGiif() {
        return giif;
    }

    public void setGiif(int giif) {
        this.giif = giif;
    }

    public int getGifr() {
        return gifr;
    }

    public void setGifr(int gifr) {
        this.gifr = gifr;
    }

    public int getGiisp() {
        return giisp;
    }

    public void setGiisp(int giisp) {
        this.giisp = giisp;
    }

    public String getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(String adConfig) {
        this.adConfig = adConfig;
    }

    public int getScr() {
        return scr;
    }

    public void setScr(int scr) {
        this.scr = scr;
    }
}
