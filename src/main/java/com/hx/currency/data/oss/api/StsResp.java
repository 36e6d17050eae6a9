package com.hx.currency.data.oss.api;

import com.hx.currency.data.BaseResp;

public class StsResp extends BaseResp {

}
