package com.hx.currency.data.beauty.api;

import com.hx.currency.data.BaseResp;

public class PaintClearResp extends BaseResp {

}
