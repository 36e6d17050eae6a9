/*
 * Shows the exchange store screen. onCreate inflates the layout, findViews caches the widgets and
 * wires the retry button and error layer, initData sets the header texts and starts
 * loadStoreConfig, and bindListeners hooks up the back and record buttons. loadStoreConfig asks
 * the SDK for the store configuration. A response that parses, has error code 0 and has a
 * non-empty goods-type list leads setupViewPager to build one GoodsFragment tab per type. Any
 * other outcome shows the error layer, whose retry button repeats the request. The goodsTypes
 * field carries the list from the response callback to setupViewPager.
 */
package com.hx.currency.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.R;
import com.hx.currency.core.base.BaseActivity;
import com.hx.currency.core.fragment.GoodsFragment;
import com.hx.currency.data.gold.api.StoreResp;
import com.hx.currency.data.gold.model.GoodsType;
import com.hx.currency.ui.adapter.MyPagerAdapter;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商城
 */
public class HXStoreActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView ivReturn;
    private TextView tvRightText;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private LinearLayout llLoading;
    private RelativeLayout rlError;

    /**
     * Replaced by the response's list on success. setupViewPager reads it, so it must hold at
     * least one entry when that runs.
     */
    private List<GoodsType> goodsTypes;

    /**
     * 设置 Loading 的显示状态
     */
    private void setLoadingVisible(boolean visible) {
        llLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HXStoreActivity.class);
        context.startActivity(intent);
    }

    /*============================================ 业务数据处理 ======================================================*/
    /**
     * 加载数据
     */
    private void loadStoreConfig() {
        // Loading is shown on every request, including retries. Both callbacks hide it first, so
        // it never stays over the result or the error layer.
        setLoadingVisible(true);
        HXCurrencySDK.getInstance().getStoreConfig(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable e) {
                setLoadingVisible(false);
                showErrorState();
            }

            @Override
            public void onSuccess(int type, String result) {
                setLoadingVisible(false);

                StoreResp storeResp = JsonUtil.parseObject(result, StoreResp.class);
                // A body that fails to parse (null) and a nonzero error code are handled the same
                // way, as errors.
                if (storeResp == null || storeResp.getErrorCode() != 0) {
                    showErrorState();
                    return;
                }

                // Clears an error layer left by an earlier failed attempt, since retrying does not
                // hide it.
                rlError.setVisibility(View.GONE);
                tvRightText.setVisibility(View.VISIBLE);

                goodsTypes = storeResp.getGtl();
                // An empty or missing type list would give a pager with no tabs, so it is shown as
                // an error instead.
                if (goodsTypes != null && goodsTypes.size() > 0) {
                    setupViewPager();
                } else {
                    showErrorState();
                }
            }
        });

    }

    /*============================================ 业务数据处理 ======================================================*/


    /*============================================ UI 相关处理 ======================================================*/

    private void initData() {
        tvTitle.setText("兑换商城");

        tvRightText.setText("兑换记录");
        tvRightText.setVisibility(View.VISIBLE);

        // Starts empty so the field is non-null before any response arrives.
        goodsTypes = new ArrayList<>();

        loadStoreConfig();
    }

    private void bindListeners() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exchange records need a logged-in user. A logged-out user only gets a toast and
                // stays on this screen.
                if (HXCurrencySDK.getInstance().getLoginState() == HXCurrencySDK.USER_LOGOUT) {
                    ToastUtil.showShort(HXStoreActivity.this, "请先登录");
                    return;
                }

                HXCommonRecordActivity.actionStart(HXStoreActivity.this, HXCommonRecordActivity.TYPE_EXCHANGE_RECORD);
            }
        });

    }

    private void setupViewPager() {
        int typeSize = goodsTypes.size();

        String[] titlesArray = new String[typeSize];
        ArrayList<Fragment> fragments = new ArrayList<>(typeSize);
        for (int i = 0; i < typeSize; i++) {
            GoodsType goodsType = goodsTypes.get(i);
            titlesArray[i] = goodsType.getTn();
            fragments.add(GoodsFragment.newInstance(goodsType.getGl()));
        }
        // Keeps every tab's fragment alive. With 3 types the limit is 2, so both neighbours of any
        // page stay loaded. With one type the value is 0, which ViewPager raises to its minimum of
        // 1.
        viewPager.setOffscreenPageLimit(typeSize-1);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),fragments,titlesArray));
        // Links the tabs to the pager and its adapter, so the tab count and labels follow the
        // pages just set.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void findViews(){
        // Most views are found by resource name at run time, while the tab layout and the pager
        // use generated R ids.
        tvTitle = findViewById(Utils.getIdByName(this, "tv_title"));
        ivReturn = findViewById(Utils.getIdByName(this, "iv_return"));
        tvRightText = findViewById(Utils.getIdByName(this, "tv_right_text"));
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        llLoading = findViewById(Utils.getIdByName(this, "ll_loading"));
        rlError = findViewById(Utils.getIdByName(this, "rl_error"));

        View tvRetry = findViewById(Utils.getIdByName(this, "tv_retry"));
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole request. The error layer stays visible until a later
                // success hides it.
                loadStoreConfig();
            }
        });

        // The empty handler makes the error layer consume touches, so views beneath it cannot be
        // tapped while it is shown.
        rlError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截事件
            }
        });
    }


    private void showErrorState() {
        // The record button hides together with the error layer and reappears only after a
        // successful load.
        tvRightText.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    /*============================================ UI 相关处理 ======================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getLayoutByName(this, "hxc_activity_store"));
        // Lays content out behind the status bar and requests dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Order matters here: initData and bindListeners use the views cached by findViews, and
        // the request started by initData touches them when it completes.
        findViews();
        initData();
        bindListeners();
    }
}
