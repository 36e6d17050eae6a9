package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseResp;

public class XSPublishRecordResp extends BaseResp {

}
