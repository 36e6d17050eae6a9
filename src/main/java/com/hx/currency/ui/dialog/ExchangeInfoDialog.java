package com.hx.currency.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.hx.currency.data.gold.model.ExchangeRecord;
import com.qq.e.o.utils.Utils;

/**
 * The whole of one exchange record: goods, phone, address, remark and state.
 */
public class ExchangeInfoDialog extends HXBaseDialog {

    public ExchangeInfoDialog(Context context) {
        super(context, "hxc_dialog_exchange_info", "");
    }

    public void setEntity(ExchangeRecord record) {
        setGoodsName(record.getGn());
        setText("tv_phone", record.getCp());
        setText("tv_address", record.getCa());
        setText("tv_remark", record.getCr());
        setText("tv_state", record.getSn());
    }

    private void setText(String name, String text) {
        TextView textView = findViewById(Utils.getIdByName(getContext(), name));
        textView.setText(text);
    }
}
