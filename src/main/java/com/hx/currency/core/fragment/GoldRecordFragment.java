package com.hx.currency.core.fragment;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.gold.api.GoldRecordResp;
import com.hx.currency.ui.adapter.GoldRecordAdapter;
import com.qq.e.o.data.HttpUtil;

/**
 * 金币明细: the user's gold in and out, newest first, as the server lists them.
 */
public class GoldRecordFragment extends RecordFragment<GoldRecordResp> {

    public GoldRecordFragment() {
        super(GoldRecordResp.class);
    }

    public static GoldRecordFragment newInstance() {
        return new GoldRecordFragment();
    }

    @Override
    protected void load(HttpUtil.HttpUtilCallback callback) {
        HXCurrencySDK.getInstance().getGoldRecord(callback);
    }

    @Override
    protected void show(GoldRecordResp resp) {
        recyclerView.setAdapter(new GoldRecordAdapter(getContext(), resp.getRl()));
    }
}
