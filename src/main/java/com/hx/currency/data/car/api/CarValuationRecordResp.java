package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseResp;

public class CarValuationRecordResp extends BaseResp {

}
