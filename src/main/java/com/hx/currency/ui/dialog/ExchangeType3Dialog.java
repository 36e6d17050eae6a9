package com.hx.currency.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.qq.e.o.utils.ToastUtil;

/**
 * Exchange of a goods of any other type for gold: the receiving details as one remark.
 */
public class ExchangeType3Dialog extends HXBaseDialog {

    public ExchangeType3Dialog(final Context context) {
        super(context, "hxc_dialog_exchange_type3", "金币");
        setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onCloseClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onStartClick(Dialog dialog) {
                String remark = getText("et_remark");
                if (remark.isEmpty()) {
                    ToastUtil.showShort(context, "请输入收货信息");
                    return;
                }
                exchange("", "", "", remark);
            }
        });
    }
}
