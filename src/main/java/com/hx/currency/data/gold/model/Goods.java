package com.hx.currency.data.gold.model;

import android.os.Parcel;
import android.os.Parcelable;

// 商品，作为Parcelable在页面间传递
public class Goods implements Parcelable {

    private int eg;
    private String gd;
    private int gid;
    private String giu;
    private String gn;
    private String gr;
    private int gt;
    private int hot;

    public Goods() {
    }

    protected Goods(Parcel in) {
        eg = in.readInt();
        gd = in.readString();
        gid = in.readInt();
        giu = in.readString();
        gn = in.readString();
        gr = in.readString();
        gt = in.readInt();
        hot = in.readInt();
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eg);
        dest.writeString(gd);
        dest.writeInt(gid);
        dest.writeString(giu);
        dest.writeString(gn);
        dest.writeString(gr);
        dest.writeInt(gt);
        dest.writeInt(hot);
    }

    public int getEg() {
        return eg;
    }

    public String getGd() {
        return gd;
    }

    public int getGid() {
        return gid;
    }

    public String getGiu() {
        return giu;
    }

    public String getGn() {
        return gn;
    }

    public String getGr() {
        return gr;
    }

    public int getGt() {
        return gt;
    }

    public int getHot() {
        return hot;
    }

    public void setEg(int eg) {
        this.eg = eg;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGiu(String giu) {
        this.giu = giu;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public void setGr(String gr) {
        this.gr = gr;
    }

    public void setGt(int gt) {
        this.gt = gt;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

}
