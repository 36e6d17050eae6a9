package com.hx.currency.data.edu.api;

import com.hx.currency.data.BaseResp;

public class QuestionApiResp extends BaseResp {

}
