package com.hx.currency.ui.dialog;

import android.content.Context;

/**
 * Exchange form of a lucky prize of type 5 (the receiving details as one remark), priced in
 * fragments; the caller's OnDialogClickListener checks and sends it.
 */
public class LuckyExchangeType3Dialog extends HXBaseDialog {

    public LuckyExchangeType3Dialog(Context context) {
        super(context, "hxc_dialog_exchange_type3", "碎片");
    }

    public String getEtRemark() {
        return getText("et_remark");
    }
}
