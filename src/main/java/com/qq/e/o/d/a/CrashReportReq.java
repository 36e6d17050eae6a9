package com.qq.e.o.d.a;

import com.qq.e.o.data.model.TInfo;

/** Crash report request (msg 101004): the terminal info and the crash text (desp). */
public class CrashReportReq extends TInfo {
    private String desp;

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }
}
