package com.hx.currency.ui.dialog;

import android.content.Context;

/**
 * Exchange form of a lucky prize of type 1 (a phone number), priced in fragments; the caller's
 * OnDialogClickListener checks and sends it.
 */
public class LuckyExchangeType1Dialog extends HXBaseDialog {

    public LuckyExchangeType1Dialog(Context context) {
        super(context, "hxc_dialog_exchange_type1", "碎片");
    }

    public String getEtPhone() {
        return getText("et_phone");
    }
}
