package com.hx.currency.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hx.currency.utils.HXUtils;
import com.qq.e.o.utils.Utils;

import java.util.Locale;

/**
 * Base of the currency dialogs: a layout looked up by name with the goods name (tv_goods_name),
 * the price (tv_currency, counted in the given unit), a close (tv_close) and a start button
 * (tv_start) whose clicks go to the OnDialogClickListener; without one, close dismisses and start
 * calls onStartClick.
 */
public class HXBaseDialog extends Dialog {

    private final String unit;
    private final TextView tvGoodsName;
    private final TextView tvCurrency;
    private OnDialogClickListener onDialogClickListener;
    private int goodsId;

    public HXBaseDialog(Context context, String layout, String unit) {
        super(context, Utils.getStyleByName(context, "hxc_dialog"));
        this.unit = unit;
        setContentView(Utils.getLayoutByName(context, layout));
        tvGoodsName = findViewById(Utils.getIdByName(context, "tv_goods_name"));
        tvCurrency = findViewById(Utils.getIdByName(context, "tv_currency"));
        findViewById(Utils.getIdByName(context, "tv_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == onDialogClickListener) {
                    dismiss();
                } else {
                    onDialogClickListener.onCloseClick(HXBaseDialog.this);
                }
            }
        });
        View start = findViewById(Utils.getIdByName(context, "tv_start"));
        if (null != start) {
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == onDialogClickListener) {
                        onStartClick();
                    } else {
                        onDialogClickListener.onStartClick(HXBaseDialog.this);
                    }
                }
            });
        }
    }

    public HXBaseDialog setGoodsName(String goodsName) {
        tvGoodsName.setText(goodsName);
        return this;
    }

    public HXBaseDialog setCurrency(int currency) {
        tvCurrency.setText(String.format(Locale.getDefault(), "%d%s", currency, unit));
        return this;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    protected void onStartClick() {
    }

    /** The trimmed text of the EditText named name in the layout. */
    protected String getText(String name) {
        EditText editText = findViewById(Utils.getIdByName(getContext(), name));
        return editText.getText().toString().trim();
    }

    /** Exchanges the goods set by setGoodsId for gold; the dialog closes once the server took it. */
    protected void exchange(String name, String phone, String address, String remark) {
        HXUtils.goodsExchange(getContext(), goodsId, name, phone, address, remark, new HXUtils.ExchangeCallback() {
            @Override
            public void onSuccess() {
                dismiss();
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    public interface OnDialogClickListener {
        void onCloseClick(Dialog dialog);

        void onStartClick(Dialog dialog);
    }
}
