package com.hx.currency.core.fragment;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.gold.api.LuckyRecordResp;
import com.hx.currency.data.gold.model.Fragment;
import com.hx.currency.ui.adapter.ChipAdapter;
import com.qq.e.o.data.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录: the prizes won in fragments, each with the fragments owned and its exchange.
 * showFilter switches between all of them and those whose fragments are complete.
 */
public class LuckyRecordFragment extends RecordFragment<LuckyRecordResp> {

    private List<Fragment> records = new ArrayList<>();
    private boolean completeOnly;

    public LuckyRecordFragment() {
        super(LuckyRecordResp.class);
    }

    public static LuckyRecordFragment newInstance() {
        return new LuckyRecordFragment();
    }

    @Override
    protected void load(HttpUtil.HttpUtilCallback callback) {
        HXCurrencySDK.getInstance().getLuckyRecord(callback);
    }

    @Override
    protected void show(LuckyRecordResp resp) {
        if (resp.getRl() != null) {
            records = resp.getRl();
        }
        showRecords();
    }

    public void showFilter() {
        completeOnly = !completeOnly;
        showRecords();
    }

    private void showRecords() {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment record : records) {
            if (!completeOnly || record.getOfn() >= record.getCfn()) {
                shown.add(record);
            }
        }
        recyclerView.setAdapter(new ChipAdapter(getContext(), shown));
    }
}
