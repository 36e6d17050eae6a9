package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;

public class GoldRecordResp extends BaseResp {

}
