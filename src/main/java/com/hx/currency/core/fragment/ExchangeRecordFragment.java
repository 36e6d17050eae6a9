package com.hx.currency.core.fragment;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.gold.api.ExchangeRecordResp;
import com.hx.currency.ui.adapter.ExchangeRecordAdapter;
import com.qq.e.o.data.HttpUtil;

/**
 * 兑换记录: the user's exchanges, newest first, as the server lists them.
 */
public class ExchangeRecordFragment extends RecordFragment<ExchangeRecordResp> {

    public ExchangeRecordFragment() {
        super(ExchangeRecordResp.class);
    }

    public static ExchangeRecordFragment newInstance() {
        return new ExchangeRecordFragment();
    }

    @Override
    protected void load(HttpUtil.HttpUtilCallback callback) {
        HXCurrencySDK.getInstance().getExchangeRecord(callback);
    }

    @Override
    protected void show(ExchangeRecordResp resp) {
        recyclerView.setAdapter(new ExchangeRecordAdapter(getContext(), resp.getRl()));
    }
}
