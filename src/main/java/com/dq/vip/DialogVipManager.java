/*
 * Full-screen dialog for managing the auto-renew subscription: it first shows the order details
 * cached in UserData.alipayConfigResp, then requests fresh config and redraws with it. The
 * underlined close link confirms through an alert and calls breakAlipay to stop renewal, and the
 * help link opens DialogQuestion for a refund. Both a stopped renewal and a completed refund
 * report onRefund to the listener and dismiss this dialog, so the caller learns of either change
 * through one callback.
 */
package com.dq.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.hx.ad.UMManager;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.api.AlipayConfigResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;

public class DialogVipManager extends Dialog implements View.OnClickListener {


    private final Activity activity;
    TextView text_open_time;
    TextView text_next_time;
    TextView text_rmb;
    TextView text_order_no;
    TextView text_type;
    TextView text_close_vip;
    TextView text_help;

    public DialogVipManager(final Activity context) {
        super(context, R.style.dialog_loading);
        this.activity = context;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_manager);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.getScreenWidth(activity);
        params.height = DisplayUtil.getScreenHeight(activity);
        getWindow().setAttributes((params));

        // These lookups must come before initLister and updateView, which dereference these fields
        // directly.
        text_open_time = findViewById(R.id.text_open_time);
        text_next_time = findViewById(R.id.text_next_time);
        text_rmb = findViewById(R.id.text_rmb);
        text_type = findViewById(R.id.text_type);
        text_order_no = findViewById(R.id.text_order_no);
        text_close_vip = findViewById(R.id.text_close_vip);
        text_help = findViewById(R.id.text_help);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initLister();
        // setFlags keeps the paint's existing flags and adds the underline flag.
        text_close_vip.getPaint().setFlags(text_close_vip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        text_help.getPaint().setFlags(text_help.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Fills the fields from config cached by an earlier request, if there is one, so the
        // dialog shows data before the fresh request below returns.
        updateView();

        HXCurrencySDK.getInstance().getAlipayConfig(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(final int responseCode, final String result) {
                final AlipayConfigResp resp = JsonUtil.parseObject(result, AlipayConfigResp.class);
                if (resp.getErrorCode() == 0) {
                    ILog.e(resp.toString());
                    // Replaces the shared config, so DialogQuestion and later dialogs read the
                    // refreshed order number and flags; on failure or a nonzero code, the cached
                    // config and the view stay as they were.
                    UserData.getInstance().alipayConfigResp = resp;
                    updateView();
                }
            }

            @Override
            public void onFailed(final int responseCode, final Throwable error) {

            }
        });
    }

    private void updateView() {
        // With no cached config, every field keeps its layout text until a getAlipayConfig call
        // has succeeded.
        if (UserData.getInstance().alipayConfigResp != null) {
            // An ar of 0 puts the not-enabled message in the four detail fields; any other value
            // shows the open date, amount, next renewal date and order number from the config.
            if (UserData.getInstance().alipayConfigResp.getAr() == 0) {
                text_open_time.setText("当前未开通服务");
                text_rmb.setText("当前未开通服务");
                text_next_time.setText("当前未开通服务");
                text_order_no.setText("当前未开通服务");
            } else {
                text_open_time.setText(UserData.getInstance().alipayConfigResp.getOd());
                text_rmb.setText(UserData.getInstance().alipayConfigResp.getRa());
                text_next_time.setText(UserData.getInstance().alipayConfigResp.getRd());
                text_order_no.setText(UserData.getInstance().alipayConfigResp.getOn());
            }
            // Payment type 1 is labelled Alipay and every other value WeChat, whatever the value
            // of ar.
            if (UserData.getInstance().alipayConfigResp.getPt() == 1) {
                text_type.setText("支付宝");
            } else {
                text_type.setText("微信");
            }
        }
    }

    private void breakAlipay() {
        HXCurrencySDK.getInstance().breakAlipay(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(final int responseCode, final String result) {
                final BaseResp resp = JsonUtil.parseObject(result, BaseResp.class);
                if (resp.getErrorCode() == 0) {
                    Toast.makeText(activity, "关闭自动续费服务成功", Toast.LENGTH_SHORT).show();
                    // Clears only ar in the shared config and keeps the local VIP flag, unlike a
                    // refund in DialogQuestion, which clears that flag as well.
                    UserData.getInstance().alipayConfigResp.setAr(0);
                    UserData.getInstance().updateVipStateView();
                    if (clickLister != null) {
                        clickLister.onRefund();
                    }
                    dismiss();
                } else {
                    Toast.makeText(activity, resp.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(final int responseCode, final Throwable error) {

            }
        });
    }

    private void initLister() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        text_help.setOnClickListener(this);
        text_close_vip.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.text_help) {
            // A successful refund in the child dialog is forwarded as onRefund and closes this
            // dialog; the child then dismisses itself after this callback returns.
            new DialogQuestion(activity).setClickLister(new DialogQuestion.OnClickLister() {
                @Override
                public void onAlipayRefund() {
                    if (clickLister != null) {
                        clickLister.onRefund();
                    }
                    dismiss();
                }
            }).show();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.text_close_vip) {
            // The confirmation appears only when UserData.isCyclePayed() reports an active
            // renewal; otherwise a toast says there is none.
            if (!UserData.getInstance().isCyclePayed()) {
                Toast.makeText(activity, "当前没有开通自动续费服务", Toast.LENGTH_SHORT).show();
                return;
            }
            UMManager.onEvent("Click_OffAutoRenew");
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您确定要关闭自动续费服务吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // Logged only on confirmation, while Click_OffAutoRenew above is logged on
                    // every tap that reaches the alert.
                    UMManager.onEvent("Off_AutoRenew");
                    breakAlipay();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            });

            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.blue));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.blue));
        }
    }

    public interface OnClickLister {
        void onRefund();
    }

    private OnClickLister clickLister;

    public DialogVipManager setOnClickLister(final OnClickLister lister) {
        clickLister = lister;
        return this;
    }

}
