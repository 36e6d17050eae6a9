package com.qq.e.o.d.a;

/** Crash report answer (msg 101004). */
public class CrashReportResp {
    private int result;
    private String message;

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
}
