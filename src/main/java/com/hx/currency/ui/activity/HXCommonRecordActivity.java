/*
 * Shows one of four screens inside fl_container: exchange records, lucky-draw records, gold
 * details or lucky-draw rules, chosen by the int extra that actionStart puts in the launching
 * Intent. onCreate inflates the layout by name and must run findViews before setupContent and
 * bindListeners, because both use the views it finds. setupContent swaps in the matching fragment
 * and sets the title. The rules screen takes its text from a static field that setRuleContent
 * fills. Only the lucky-record screen keeps a fragment reference, and the filter click handler
 * uses it.
 */
package com.hx.currency.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.hx.currency.R;
import com.hx.currency.core.base.BaseActivity;
import com.hx.currency.core.fragment.ExchangeRecordFragment;
import com.hx.currency.core.fragment.GoldRecordFragment;
import com.hx.currency.core.fragment.LuckyRecordFragment;
import com.hx.currency.core.fragment.LuckyRuleFragment;
import com.qq.e.o.utils.Utils;

public class HXCommonRecordActivity extends BaseActivity {

    public static final String KEY_RECORD_TYPE = "key_record_type";

    /**
     * The four type codes are distinct ints compared with ==. Any other value matches no branch in
     * setupContent, which leaves the container empty and the title blank.
     */
    public static final int TYPE_EXCHANGE_RECORD = 0x3E9;
    public static final int TYPE_LUCKY_RECORD = 0x3EA;
    public static final int TYPE_GOLD_RECORD = 0x3EB;
    public static final int TYPE_LUCKY_RULE = 0x3EC;

    private ImageView backButton;
    private TextView titleView;
    private TextView filterView;

    private LuckyRecordFragment recordFragment;
    /**
     * Static, so a single value is shared by every instance and outlives each one. If
     * setRuleContent has not been called before a TYPE_LUCKY_RULE launch, null is passed to the
     * rule fragment.
     */
    private static String ruleContent;

    public static void actionStart(Context context, int recordType) {
        Intent intent = new Intent(context, HXCommonRecordActivity.class);
        intent.putExtra(KEY_RECORD_TYPE, recordType);
        context.startActivity(intent);
    }

    private void setupContent() {
        // When the extra is missing, the exchange record screen is shown by default.
        int type = getIntent().getIntExtra(KEY_RECORD_TYPE, TYPE_EXCHANGE_RECORD);
        // Hidden for every type here, so the filter click handler only fires if some other code
        // makes the view visible.
        filterView.setVisibility(View.GONE);
        String title = "";
        if (TYPE_EXCHANGE_RECORD == type) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, ExchangeRecordFragment.newInstance())
                    .commit();
            title = "兑换记录";
        } else if (TYPE_LUCKY_RECORD == type) {
            // Kept in a field so the filter click can call showFilter on it. The other types leave
            // it null, and the null check in bindListeners depends on that.
            recordFragment = LuckyRecordFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, recordFragment)
                    .commit();
            title = "中奖记录";
        } else if (TYPE_GOLD_RECORD == type) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, GoldRecordFragment.newInstance())
                    .commit();
            title = "金币明细";
        } else if (TYPE_LUCKY_RULE == type) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, LuckyRuleFragment.newInstance(ruleContent))
                    .commit();
            title = "抽奖规则";
        }

        titleView.setText(title);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != recordFragment) {
                    recordFragment.showFilter();
                }
            }
        });
    }

    private void findViews() {
        // The title and back views are looked up by resource name at runtime, while the filter
        // view uses a compile-time R id.
        titleView = findViewById(Utils.getIdByName(HXCommonRecordActivity.this, "tv_title"));
        backButton = findViewById(Utils.getIdByName(HXCommonRecordActivity.this, "iv_return"));
        filterView = findViewById(R.id.tv_filter);
    }

    public static void setRuleContent(String content) {
        ruleContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getLayoutByName(HXCommonRecordActivity.this, "hxc_activity_common_record"));
        Window window = getWindow();
        // Lets content draw behind the status bar and asks for dark status-bar icons, which suits
        // a light header.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        findViews();
        setupContent();
        bindListeners();
    }
}
