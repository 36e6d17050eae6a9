package com.hx.currency.ui.dialog;

import android.content.Context;

import com.qq.e.o.utils.ToastUtil;

/**
 * Exchange of a goods of any other type for gold: the receiving details as one remark.
 */
public class ExchangeType3Dialog extends HXBaseDialog {

    public ExchangeType3Dialog(Context context) {
        super(context, "hxc_dialog_exchange_type3", "金币");
    }

    @Override
    protected void onStartClick() {
        String remark = getText("et_remark");
        if (remark.isEmpty()) {
            ToastUtil.showShort(getContext(), "请输入收货信息");
            return;
        }
        exchange("", "", "", remark);
    }
}
