package com.qq.e.o.data.model;

/** The video of an own reward video ad and its end card. */
public class ZTRewardVideo {
    private String video_url;
    private String video_title;
    private String video_desc;
    private String video_icon;
    private String end_img;
    private double end_rating;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_desc() {
        return video_desc;
    }

    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }

    public String getVideo_icon() {
        return video_icon;
    }

    public void setVideo_icon(String video_icon) {
        this.video_icon = video_icon;
    }

    public String getEnd_img() {
        return end_img;
    }

    public void setEnd_img(String end_img) {
        this.end_img = end_img;
    }

    public double getEnd_rating() {
        return end_rating;
    }

    public void setEnd_rating(double end_rating) {
        this.end_rating = end_rating;
    }
}
