package com.hx.ad.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.hx.ad.R;

/** The loading dialog that AdManager shows while a reward video loads. */
public class BaseAdDialogLoading extends Dialog {

    public BaseAdDialogLoading(Activity activity) {
        super(activity, R.style.hx_ad_dialog_loading);
        setContentView(R.layout.hx_ad_dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
