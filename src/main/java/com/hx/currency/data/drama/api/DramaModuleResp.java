package com.hx.currency.data.drama.api;

import com.hx.currency.data.BaseResp;

public class DramaModuleResp extends BaseResp {

}
