package com.hx.currency.ui.dialog;

import android.content.Context;

/**
 * Exchange form of a lucky prize of type 2 (name, phone number and address), priced in
 * fragments; the caller's OnDialogClickListener checks and sends it.
 */
public class LuckyExchangeType2Dialog extends HXBaseDialog {

    public LuckyExchangeType2Dialog(Context context) {
        super(context, "hxc_dialog_exchange_type2", "碎片");
    }

    public String getEtName() {
        return getText("et_name");
    }

    public String getEtPhone() {
        return getText("et_phone");
    }

    public String getEtAddress() {
        return getText("et_address");
    }
}
