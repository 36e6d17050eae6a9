package com.hx.currency.data.task.api;

import com.hx.currency.data.BaseResp;

public class XSMessageCountResp extends BaseResp {

}
