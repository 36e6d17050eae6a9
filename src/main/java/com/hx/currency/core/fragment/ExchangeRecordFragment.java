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
import com.hx.currency.data.gold.api.ExchangeRecordResp;
import com.hx.currency.ui.adapter.ExchangeRecordAdapter;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

/**
 * 兑换记录: the user's exchanges, newest first, as the server lists them.
 */
public class ExchangeRecordFragment extends Fragment {

    private RecyclerView recyclerView;

    public static ExchangeRecordFragment newInstance() {
        return new ExchangeRecordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(Utils.getLayoutByName(getContext(), "hxc_fragment_list"), container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadRecord();
        return recyclerView;
    }

    private void loadRecord() {
        HXCurrencySDK.getInstance().getExchangeRecord(new HttpUtil.HttpUtilCallback() {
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
                ExchangeRecordResp resp = JsonUtil.parseObject(result, ExchangeRecordResp.class);
                if (resp == null || resp.getErrorCode() != 0) {
                    ToastUtil.showShort(getContext(), "加载失败" + (resp == null ? "" : ": " + resp.getErrorMessage()));
                    return;
                }
                recyclerView.setAdapter(new ExchangeRecordAdapter(getContext(), resp.getRl()));
            }
        });
    }
}
