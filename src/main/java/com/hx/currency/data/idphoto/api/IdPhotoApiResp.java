package com.hx.currency.data.idphoto.api;

import com.hx.currency.data.BaseResp;

public class IdPhotoApiResp extends BaseResp {

}
