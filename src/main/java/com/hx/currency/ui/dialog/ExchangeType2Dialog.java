package com.hx.currency.ui.dialog;

import android.content.Context;

import com.hx.currency.utils.HXUtils;
import com.qq.e.o.utils.ToastUtil;

/**
 * Exchange of a goods of type 2 for gold: posted to a name, phone number and address.
 */
public class ExchangeType2Dialog extends HXBaseDialog {

    public ExchangeType2Dialog(Context context) {
        super(context, "hxc_dialog_exchange_type2", "金币");
    }

    @Override
    protected void onStartClick() {
        String name = getText("et_name");
        String phone = getText("et_phone");
        String address = getText("et_address");
        if (name.isEmpty()) {
            ToastUtil.showShort(getContext(), "请输入您的姓名");
            return;
        }
        if (phone.isEmpty() || !HXUtils.isPhoneNumber(phone)) {
            ToastUtil.showShort(getContext(), "请输入正确的手机号码");
            return;
        }
        if (address.isEmpty()) {
            ToastUtil.showShort(getContext(), "请输入您的收货地址");
            return;
        }
        exchange(name, phone, address, "");
    }
}
