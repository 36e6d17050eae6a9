package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseReq;

public class AppWorkLogReq extends BaseReq {

    public String uid;
    public Integer lid;
    public Integer ltid;
    public Integer ty;
    public Integer wid;
}
