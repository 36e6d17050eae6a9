/*
 * Full-screen dialog that lets a VIP user request a refund: tapping btn_tk opens a confirmation
 * alert, and confirming runs alipayRefund, which chains a token request with the refund request.
 * On a successful refund it clears the renewal state in UserData, drops the local VIP flag,
 * notifies the listener through onAlipayRefund and dismisses itself. The isQueryRefunding flag is
 * shared between onClick and the network callbacks and blocks every tap while a refund is in
 * flight.
 */
package com.dq.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.hx.ad.UMManager;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.api.TokenResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.JsonUtil;

public class DialogQuestion extends Dialog implements View.OnClickListener {


    private final Activity activity;

    public DialogQuestion(final Activity context) {
        super(context, R.style.dialog_loading);
        this.activity = context;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_question);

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

    /**
     * Set to true only when the refund is confirmed, and reset on each completion path of the two
     * callbacks, so taps are accepted again once the request ends.
     */
    private boolean isQueryRefunding = false;

    /**
     * Two requests in sequence: fetch a token, then request the refund with it and the order
     * number from UserData.alipayConfigResp. If that field is null, the attempt ends and only the
     * busy flag is cleared.
     */
    private void alipayRefund() {
        HXCurrencySDK.getInstance().getToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(final int responseCode, final String result) {
                final TokenResp tokenResp = JsonUtil.parseObject(result, TokenResp.class);
                // Proceeds only with a zero error code and a cached config, because the order
                // number for the refund call comes from alipayConfigResp.getOn().
                if (tokenResp.getErrorCode() == 0 && UserData.getInstance().alipayConfigResp != null) {
                    HXCurrencySDK.getInstance()
                            .alipayRefund(UserData.getInstance().alipayConfigResp.getOn(), tokenResp.getTk(), new HttpUtil.HttpUtilCallback() {
                                @Override
                                public void onSuccess(final int responseCode, final String result) {
                                    final BaseResp resp = JsonUtil.parseObject(result, BaseResp.class);
                                    if (resp.getErrorCode() == 0) {
                                        // Zeroing ar makes DialogVipManager.updateView show the
                                        // not-enabled text; vs is zeroed with it before the VIP
                                        // views are refreshed.
                                        UserData.getInstance().alipayConfigResp.setAr(0);
                                        UserData.getInstance().alipayConfigResp.setVs(0);
                                        AppConfig.setIsVipLocal(false);
                                        UserData.getInstance().updateVipStateView();
                                        Toast.makeText(activity, "退款成功", Toast.LENGTH_SHORT).show();
                                        if (clickLister != null) {
                                            clickLister.onAlipayRefund();
                                        }
                                        dismiss();
                                    } else {
                                        Toast.makeText(activity, resp.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // Cleared after both the success and the error branch, so a
                                    // rejected refund can be retried from the same dialog.
                                    isQueryRefunding = false;

                                }

                                @Override
                                public void onFailed(final int responseCode, final Throwable error) {
                                    isQueryRefunding = false;
                                }
                            });
                } else {
                    isQueryRefunding = false;
                }
            }

            @Override
            public void onFailed(final int responseCode, final Throwable error) {
                isQueryRefunding = false;
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // While a refund is pending, every button, including the close icon, does nothing, so the
        // dialog cannot be dismissed mid-request.
        if (isQueryRefunding) {
            return;
        }
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.btn_tk) {
            UMManager.onEvent("Click_Refund");
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您确定要申请退款吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // The flag is raised before the request starts, so a second tap that arrives
                    // before any callback is already ignored.
                    isQueryRefunding = true;
                    alipayRefund();
                }
            });
            // Cancelling only closes the alert; the refund dialog and its flag are left unchanged.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                }
            });

            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The buttons are recolored after show() because AlertDialog creates them only when it
            // is shown; getButton called earlier returns null.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.blue));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.blue));
        }
    }

    public interface OnClickLister {
        void onAlipayRefund();
    }

    private OnClickLister clickLister;

    public DialogQuestion setClickLister(final OnClickLister lister) {
        clickLister = lister;
        return this;
    }

}
