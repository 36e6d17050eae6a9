package com.qq.e.o.data.model;

import java.util.List;

/** One own reward video ad: its video, its click action (actype 1 open curl, 3 download it) and the tracking URLs of each event. */
public class ZTRewardVideoAdInfo {
    private ZTRewardVideo video;
    private int actype;
    private String curl;
    private List<String> dspt;
    private List<String> vst;
    private List<String> vct;
    private List<String> vet;
    private List<String> clit;
    private List<String> stdt;
    private List<String> dwnt;
    private List<String> inst;
    private List<String> sist;

    public ZTRewardVideo getVideo() {
        return video;
    }

    public void setVideo(ZTRewardVideo video) {
        this.video = video;
    }

    public int getActype() {
        return actype;
    }

    public void setActype(int actype) {
        this.actype = actype;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public List<String> getDspt() {
        return dspt;
    }

    public void setDspt(List<String> dspt) {
        this.dspt = dspt;
    }

    public List<String> getVst() {
        return vst;
    }

    public void setVst(List<String> vst) {
        this.vst = vst;
    }

    public List<String> getVct() {
        return vct;
    }

    public void setVct(List<String> vct) {
        this.vct = vct;
    }

    public List<String> getVet() {
        return vet;
    }

    public void setVet(List<String> vet) {
        this.vet = vet;
    }

    public List<String> getClit() {
        return clit;
    }

    public void setClit(List<String> clit) {
        this.clit = clit;
    }

    public List<String> getStdt() {
        return stdt;
    }

    public void setStdt(List<String> stdt) {
        this.stdt = stdt;
    }

    public List<String> getDwnt() {
        return dwnt;
    }

    public void setDwnt(List<String> dwnt) {
        this.dwnt = dwnt;
    }

    public List<String> getInst() {
        return inst;
    }

    public void setInst(List<String> inst) {
        this.inst = inst;
    }

    public List<String> getSist() {
        return sist;
    }

    public void setSist(List<String> sist) {
        this.sist = sist;
    }
}
