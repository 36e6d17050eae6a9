package com.hx.currency.data.qa.api;

import com.hx.currency.data.BaseResp;

public class QAIncomeConfigResp extends BaseResp {

}
