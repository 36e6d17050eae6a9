package com.hx.currency.data.car.api;

import com.hx.currency.data.BaseResp;

public class CarViolateSearchResp extends BaseResp {

}
