package com.qq.e.o.d.m;

/** One ad of a position: the network (sdt: 0 GDT, 1 own H5, 3 TT, 16 KS, 17 TTMed, 18 ToBid), its app id (ai) and its position id (adpi). */
public class AdInfo2 {
    private int sdt;
    private String ai;
    private String adpi;

    public int getSdt() {
        return sdt;
    }

    public void setSdt(int sdt) {
        this.sdt = sdt;
    }

    public String getAi() {
        return ai;
    }

    public void setAi(String ai) {
        this.ai = ai;
    }

    public String getAdpi() {
        return adpi;
    }

    public void setAdpi(String adpi) {
        this.adpi = adpi;
    }
}
