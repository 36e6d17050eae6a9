package com.hx.currency.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.data.BaseResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

/**
 * Base of the record fragments: a list that load fills with the server's answer, parsed as the
 * given response class; a failure is told as a toast.
 */
public abstract class RecordFragment<T extends BaseResp> extends Fragment {

    private final Class<T> respClass;
    protected RecyclerView recyclerView;

    protected RecordFragment(Class<T> respClass) {
        this.respClass = respClass;
    }

    protected abstract void load(HttpUtil.HttpUtilCallback callback);

    protected abstract void show(T resp);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(Utils.getLayoutByName(getContext(), "hxc_fragment_list"), container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        load(new HttpUtil.HttpUtilCallback() {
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
                T resp = JsonUtil.parseObject(result, respClass);
                if (resp == null || resp.getErrorCode() != 0) {
                    ToastUtil.showShort(getContext(), "加载失败" + (resp == null ? "" : ": " + resp.getErrorMessage()));
                    return;
                }
                show(resp);
            }
        });
        return recyclerView;
    }
}
