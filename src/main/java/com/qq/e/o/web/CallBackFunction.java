package com.qq.e.o.web;

public interface CallBackFunction {
    void onCallBack(String data);
}
