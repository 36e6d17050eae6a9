package com.hx.currency.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qq.e.o.utils.Utils;

/**
 * 抽奖规则: the rule text the host hands to HXCommonRecordActivity.setRuleContent.
 */
public class LuckyRuleFragment extends Fragment {

    private static final String KEY_RULE_CONTENT = "key_rule_content";

    public static LuckyRuleFragment newInstance(String content) {
        LuckyRuleFragment fragment = new LuckyRuleFragment();
        Bundle args = new Bundle();
        args.putString(KEY_RULE_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Utils.getLayoutByName(getContext(), "hxc_fragment_lucky_rule"), container, false);
        TextView tvRule = view.findViewById(Utils.getIdByName(getContext(), "tv_rule"));
        tvRule.setText(requireArguments().getString(KEY_RULE_CONTENT));
        return view;
    }
}
