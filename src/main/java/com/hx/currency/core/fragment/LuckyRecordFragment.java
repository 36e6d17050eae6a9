package com.hx.currency.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.gold.api.LuckyRecordResp;
import com.hx.currency.ui.adapter.ChipAdapter;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录: the prizes won in fragments, each with the fragments owned and its exchange.
 * showFilter switches between all of them and those whose fragments are complete.
 */
public class LuckyRecordFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<com.hx.currency.data.gold.model.Fragment> records = new ArrayList<>();
    private boolean completeOnly;

    public static LuckyRecordFragment newInstance() {
        return new LuckyRecordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(Utils.getLayoutByName(getContext(), "hxc_fragment_list"), container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadRecord();
        return recyclerView;
    }

    public void showFilter() {
        completeOnly = !completeOnly;
        showRecords();
    }

    private void showRecords() {
        List<com.hx.currency.data.gold.model.Fragment> shown = new ArrayList<>();
        for (com.hx.currency.data.gold.model.Fragment record : records) {
            if (!completeOnly || record.getOfn() >= record.getCfn()) {
                shown.add(record);
            }
        }
        recyclerView.setAdapter(new ChipAdapter(getContext(), shown));
    }

    private void loadRecord() {
        HXCurrencySDK.getInstance().getLuckyRecord(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable e) {
                if (isAdded()) {
                    ToastUtil.showShort(getContext(), "加载失败: " + e.getMessage());
                }
            }

            @Override
            public void onSuccess(int type, String result) {
                if (!isAdded()) {
                    return;
                }
                LuckyRecordResp resp = JsonUtil.parseObject(result, LuckyRecordResp.class);
                if (resp == null || resp.getErrorCode() != 0) {
                    ToastUtil.showShort(getContext(), "加载失败" + (resp == null ? "" : ": " + resp.getErrorMessage()));
                    return;
                }
                if (resp.getRl() != null) {
                    records = resp.getRl();
                }
                showRecords();
            }
        });
    }
}
