/*
 * Full-screen payment success dialog that marks the user as VIP locally when it is created and
 * shows the paid amount and the membership end date. Callers set the amount and date through the
 * chained setters before showing it. They can also set a listener, which hears onClose when either
 * the close icon or the OK button dismisses the dialog.
 */
package com.dq.vip;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.e.o.utils.DisplayUtil;

public class DialogPaySus extends Dialog implements View.OnClickListener {


    private final Activity activity;
    /**
     * Read once in onCreate, so setRmb and setRd must run before the first show; later calls do
     * not update the text.
     */
    private String mRmb;
    private String mRd;
    TextView text_rmb;
    TextView end_date;

    public DialogPaySus(final Activity context) {
        super(context, R.style.dialog_loading);
        this.activity = context;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_sus);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The local VIP flag is set as soon as the dialog is built, whichever button the user
        // later taps.
        AppConfig.setIsVipLocal(true);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.getScreenWidth(activity);
        params.height = DisplayUtil.getScreenHeight(activity);
        getWindow().setAttributes((params));

        text_rmb = findViewById(R.id.text_rmb);
        end_date = findViewById(R.id.end_date);

        text_rmb.setText(mRmb + "元");
        end_date.setText("超级会员有效期至" + mRd);


        // Back presses and outside taps are ignored, so the dialog closes only through iv_close or
        // btn_ok.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initLister();
    }

    private void initLister() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    public DialogPaySus setRmb(String rmb) {
        mRmb = rmb;
        return this;
    }

    public DialogPaySus setRd(String rd) {
        mRd = rd;
        return this;
    }

    /**
     * Both buttons do the same thing: the listener runs first, while the dialog is still showing,
     * and the dialog is dismissed after it.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.iv_close) {
            if (clickLister != null) {
                clickLister.onClose();
            }
            dismiss();
        } else if (v.getId() == R.id.btn_ok) {
            if (clickLister != null) {
                clickLister.onClose();
            }
            dismiss();
        }
    }

    public interface OnClickLister {
        /**
         * 关闭
         */
        void onClose();
    }

    private OnClickLister clickLister;

    public DialogPaySus setClickLister(final OnClickLister lister) {
        clickLister = lister;
        return this;
    }

}
