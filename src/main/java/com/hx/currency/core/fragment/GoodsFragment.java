package com.hx.currency.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.currency.data.gold.model.Goods;
import com.hx.currency.ui.adapter.GoodsAdapter;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One store tab: the goods of one type, two a row.
 */
public class GoodsFragment extends Fragment {

    private static final String KEY_GOODS_LIST = "key_goods_list";

    public static GoodsFragment newInstance(List<Goods> goodsList) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_GOODS_LIST, goodsList == null ? null : new ArrayList<>(goodsList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(Utils.getLayoutByName(getContext(), "hxc_fragment_list"), container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<Goods> goodsList = requireArguments().getParcelableArrayList(KEY_GOODS_LIST);
        recyclerView.setAdapter(new GoodsAdapter(getContext(), goodsList));
        return recyclerView;
    }
}
