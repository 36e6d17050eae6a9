/*
 * Full-screen dialog that asks whether to keep paying: the close icon reports onCancel and the
 * btn_tk button reports onContinuePay to the optional listener, and either one then dismisses the
 * dialog. Back presses and outside taps are ignored, so those two views are the only way out.
 */
package com.dq.vip;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.qq.e.o.utils.DisplayUtil;

public class DialogTip extends Dialog implements View.OnClickListener {


    private final Activity activity;

    public DialogTip(final Activity context) {
        // Uses the dialog style from the com.hx.common resources rather than the dialog_loading
        // style that the other VIP dialogs use.
        super(context, com.hx.common.R.style.hx_common_dialog_loading);
        this.activity = context;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.getScreenWidth(activity);
        params.height = DisplayUtil.getScreenHeight(activity);
        getWindow().setAttributes((params));

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initLister();
    }

    private void initLister() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_tk).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // The listener runs before dismiss, while the dialog is still showing; with no listener
        // set, the dialog just closes.
        if (v.getId() == R.id.iv_close) {
            if (clickLister != null) {
                clickLister.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.btn_tk) {
            if (clickLister != null) {
                clickLister.onContinuePay();
            }
            dismiss();
        }
    }

    public interface OnClickLister {
        void onCancel();

        void onContinuePay();
    }

    private OnClickLister clickLister;

    public DialogTip setClickLister(final OnClickLister lister) {
        clickLister = lister;
        return this;
    }

}
