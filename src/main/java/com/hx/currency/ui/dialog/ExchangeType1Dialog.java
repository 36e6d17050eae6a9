package com.hx.currency.ui.dialog;

import android.content.Context;

import com.hx.currency.utils.HXUtils;
import com.qq.e.o.utils.ToastUtil;

/**
 * Exchange of a goods of type 1 for gold: delivered to a phone number.
 */
public class ExchangeType1Dialog extends HXBaseDialog {

    public ExchangeType1Dialog(Context context) {
        super(context, "hxc_dialog_exchange_type1", "金币");
    }

    @Override
    protected void onStartClick() {
        String phone = getText("et_phone");
        if (phone.isEmpty() || !HXUtils.isPhoneNumber(phone)) {
            ToastUtil.showShort(getContext(), "请输入正确的手机号码");
            return;
        }
        exchange("", phone, "", "");
    }
}
