package com.qq.e.o.game.data;

/** An ad place of the game list (glal) and the ad type shown there (glat). */
public class Glas {
    private int glal;
    private int glat;

    public int getGlal() {
        return glal;
    }

    public void setGlal(int glal) {
        this.glal = glal;
    }

    public int getGlat() {
        return glat;
    }

    public void setGlat(int glat) {
        this.glat = glat;
    }
}
