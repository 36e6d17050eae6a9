package com.qq.e.o.h;

/** An ad's web target: the URL that ADActivity opens. */
public class AdLink {
    private String curl;

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }
}
