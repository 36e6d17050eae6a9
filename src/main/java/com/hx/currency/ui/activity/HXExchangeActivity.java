/*
 * Shows the details of one Goods item passed in the launching Intent and lets a logged-in user
 * open an exchange dialog for it. actionStart stores the Goods as an extra under a private key.
 * onCreate inflates the layout by name, finds the views, fills them in initData and then wires
 * clicks in bindListeners, so the listeners see the goods field that initData has already set.
 * initData disables the exchange button when the item's gold amount, eg, exceeds the SDK's current
 * gold balance. On click, the dialog class is picked from the goods type gt.
 */
package com.hx.currency.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hx.currency.HXCurrencySDK;
import com.hx.currency.core.base.BaseActivity;
import com.hx.currency.data.gold.model.Goods;
import com.hx.currency.ui.dialog.ExchangeType1Dialog;
import com.hx.currency.ui.dialog.ExchangeType2Dialog;
import com.hx.currency.ui.dialog.ExchangeType3Dialog;
import com.hx.currency.ui.dialog.HXBaseDialog;
import com.qq.e.o.utils.ToastUtil;
import com.qq.e.o.utils.Utils;

import java.util.Locale;

public class HXExchangeActivity extends BaseActivity {

    /**
     * Private key used both by actionStart and by initData, so callers must launch this screen
     * through actionStart for the extra to be found.
     */
    private static final String KEY_GOODS = "key_goods";

    private ImageView backView;
    private TextView titleView;
    private ImageView hotIcon;
    private TextView nameView;
    private TextView goldView;
    private TextView detailsView;
    private TextView requireView;
    private TextView exchangeButton;

    /**
     * Null when the extra is missing. initData and the click handler both check for that before
     * reading it.
     */
    private Goods goods;

    public static void actionStart(Context context, Goods goods) {
        Intent intent = new Intent(context, HXExchangeActivity.class);
        intent.putExtra(KEY_GOODS, goods);
        context.startActivity(intent);
    }

    private void initData() {
        // Read back with getParcelableExtra, so Goods must be Parcelable for the key written by
        // actionStart to match.
        goods = getIntent().getParcelableExtra(KEY_GOODS);
        // Set before the null check, so the header shows even when the data is missing.
        titleView.setText("兑换详情");
        // With no goods, the views keep their layout defaults and the button stays enabled. A
        // click then only toggles enabled, or shows the login toast.
        if (null == goods) {
            ToastUtil.showShort(HXExchangeActivity.this, "数据出错，请退出后重试！");
            return;
        }

        // Only a hot value of 0 hides the icon, and any other value, negative included, shows it.
        if (0 == goods.getHot()) {
            hotIcon.setVisibility(View.GONE);
        } else {
            hotIcon.setVisibility(View.VISIBLE);
        }

        nameView.setText(goods.getGn());
        int currency = goods.getEg();
        // For example, eg 500 becomes "500金币", with the digits formatted for the default locale.
        String goldName = String.format(Locale.getDefault(), "%d金币", currency);
        goldView.setText(goldName);
        detailsView.setText(goods.getGd());
        // gr is parsed as HTML, so its tags are rendered as styling instead of shown as text.
        requireView.setText(Html.fromHtml(goods.getGr()));

        // Checked once, when the screen is created. For example, a cost of 500 against a balance
        // of 300 disables the button and shows 余额不足 (insufficient balance), while 500 against 500
        // leaves it enabled. A later change in the balance is not reflected while the screen stays
        // open.
        if (currency > HXCurrencySDK.getInstance().getGoldNumber()) {
            exchangeButton.setEnabled(false);
            exchangeButton.setText("余额不足");
            // ContextCompat.getColor needs a resource id, so the color is first resolved by name
            // to one.
            exchangeButton.setTextColor(ContextCompat.getColor(HXExchangeActivity.this,
                    Utils.getColorByName(HXExchangeActivity.this, "hxc_color_ff2a2a")));
            exchangeButton.setBackgroundResource(Utils.getDrawableByName(HXExchangeActivity.this,
                    "hxc_bg_btn_exchange_disabled"));
        }
    }

    private void bindListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled on entry and enabled again before the handler returns, whichever branch
                // runs.
                exchangeButton.setEnabled(false);
                // A logged-out user only gets a toast and no dialog is built.
                if (HXCurrencySDK.getInstance().getLoginState() == HXCurrencySDK.USER_LOGOUT) {
                    ToastUtil.showShort(HXExchangeActivity.this, "请先登录");
                } else if (null != goods) {
                    // Each branch keeps its own typed variable because the setters belong to the
                    // subclasses, and the shared HXBaseDialog reference is only used for show().
                    HXBaseDialog dialog;
                    String goodsName = goods.getGn();
                    int goodsId = goods.getGid();
                    int currency = goods.getEg();
                    // gt 1 and gt 2 get their own dialogs. Any other value, such as 0 or 3, falls
                    // to ExchangeType3Dialog.
                    if (1 == goods.getGt()) {
                        ExchangeType1Dialog dialog1 = new ExchangeType1Dialog(HXExchangeActivity.this);
                        dialog = dialog1;
                        dialog1.setGoodsName(goodsName);
                        dialog1.setGoodsId(goodsId);
                        dialog1.setCurrency(currency);
                    } else if (2 == goods.getGt()) {
                        ExchangeType2Dialog dialog2 = new ExchangeType2Dialog(HXExchangeActivity.this);
                        dialog = dialog2;
                        dialog2.setGoodsName(goodsName);
                        dialog2.setGoodsId(goodsId);
                        dialog2.setCurrency(currency);
                    } else {
                        ExchangeType3Dialog dialog3 = new ExchangeType3Dialog(HXExchangeActivity.this);
                        dialog = dialog3;
                        dialog3.setGoodsName(goodsName);
                        dialog3.setGoodsId(goodsId);
                        dialog3.setCurrency(currency);
                    }
                    dialog.show();
                }
                exchangeButton.setEnabled(true);
            }
        });
    }

    private void findViews() {
        // Every view here is resolved by resource name at runtime, so a renamed layout id turns
        // the result into null instead of failing the build.
        backView = findViewById(Utils.getIdByName(HXExchangeActivity.this, "iv_return"));
        titleView = findViewById(Utils.getIdByName(HXExchangeActivity.this, "tv_title"));
        nameView = findViewById(Utils.getIdByName(HXExchangeActivity.this, "tv_exchange_name"));
        goldView = findViewById(Utils.getIdByName(HXExchangeActivity.this, "tv_exchange_gold"));
        detailsView = findViewById(Utils.getIdByName(HXExchangeActivity.this, "tv_product_details"));
        requireView = findViewById(Utils.getIdByName(HXExchangeActivity.this, "tv_exchange_require"));
        exchangeButton = findViewById(Utils.getIdByName(HXExchangeActivity.this, "tv_start_exchange"));
        hotIcon = findViewById(Utils.getIdByName(HXExchangeActivity.this, "iv_hot"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getLayoutByName(HXExchangeActivity.this, "hxc_activity_exchange"));
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs first because initData and bindListeners both dereference the views it assigns.
        findViews();
        initData();
        bindListeners();
    }
}
