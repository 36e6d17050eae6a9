package com.qq.e.o.d.a;

import com.qq.e.o.d.m.aics;

import java.util.List;

/** Config answer (msg 101011): result 0 is success; the ad positions of the app (aics), native (nads) and games (gads). */
public class acp {
    private int result;
    private String message;
    private List<aics> aics;
    private List<aics> nads;
    private List<aics> gads;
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

    public List<aics> getAics() {
        return aics;
    }

    public void setAics(List<aics> aics) {
        this.aics = aics;
    }

    public List<aics> getNads() {
        return nads;
    }

    public void setNads(List<aics> nads) {
        this.nads = nads;
    }

    public List<aics> getGads() {
        return gads;
    }

    public void setGads(List<aics> gads) {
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
