package com.hx.currency.data.pdd.api;

import com.hx.currency.data.BaseResp;

public class PddRedGetAmountResp extends BaseResp {

}
