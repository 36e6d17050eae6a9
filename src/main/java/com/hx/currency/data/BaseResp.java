package com.hx.currency.data;

// 所有响应的公共字段，errorCode为0表示成功
public class BaseResp {

    private int errorCode;
    private String errorMessage;
    private String mda;
    private String token;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMda() {
        return mda;
    }

    public String getToken() {
        return token;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMda(String mda) {
        this.mda = mda;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
