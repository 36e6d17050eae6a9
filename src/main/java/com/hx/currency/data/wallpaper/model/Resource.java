/*
 * A plain bean with two ints, id and rt, and two Strings, ru and su, serving as the element type
 * of WallpaperResp's list.
 */
package com.hx.currency.data.wallpaper.model;

public class Resource {

    private int id;
    private int rt;
    private String ru;
    private String su;

    public int getId() {
        return id;
    }

    public int getRt() {
        return rt;
    }

    public String getRu() {
        return ru;
    }

    public String getSu() {
        return su;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setSu(String su) {
        this.su = su;
    }

    /**
     * Both Strings are wrapped in single quotes, so an unset value prints as 'null' instead of
     * being left out.
     */
    @Override
    public String toString() {
        return "Resource{" +
                "id=" + id +
                ", rt=" + rt +
                ", ru='" + ru + '\'' +
                ", su='" + su + '\'' +
                '}';
    }
}
