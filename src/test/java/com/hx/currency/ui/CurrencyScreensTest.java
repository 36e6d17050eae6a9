package com.hx.currency.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hx.ad.MyImageLoader;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.R;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.stub.CurrencyServer;
import com.hx.currency.ui.activity.HXCommonRecordActivity;
import com.hx.currency.ui.activity.HXExchangeActivity;
import com.hx.currency.ui.activity.HXStoreActivity;
import com.qq.e.o.data.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyScreensTest {
    private CurrencyServer server;
    private final HXCurrencySDK sdk = HXCurrencySDK.getInstance();

    @Before
    public void setUp() throws Exception {
        server = CurrencyServer.local();
        // the SDK keeps its device id in Downloads as a .dat file, a type Robolectric's MIME table lacks
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream");
        sdk.initialize(RuntimeEnvironment.getApplication(),
                new CurrencyConfig.Builder().appCode("test").imageLoader(new MyImageLoader()).build());
        call(sdk::initData);
        // a second new phone always gets a new user on the stand-in: no gold, no records
        for (int i = 0; i < 2; i++) {
            String phone = String.format("139%08d", new Random().nextInt(100000000));
            call(l -> sdk.getVerifyCode(phone, l));
            call(l -> sdk.loginInit(1, phone, server.users.issuedCode(phone), "", "", "", l));
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String call(Consumer<HttpUtil.HttpUtilCallback> request) throws InterruptedException {
        String[] body = new String[1];
        request.accept(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String resp) {
                body[0] = resp;
            }

            @Override
            public void onFailed(int code, Throwable e) {
                body[0] = e.toString();
            }
        });
        await(() -> body[0] != null);
        return body[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows the list fragment shows once the stand-in answered. */
    private static RecyclerView list(Activity activity) throws InterruptedException {
        ViewGroup container = activity.findViewById(R.id.fl_container);
        await(() -> container.getChildCount() > 0 && ((RecyclerView) container.getChildAt(0)).getChildCount() > 0);
        return (RecyclerView) container.getChildAt(0);
    }

    /** The store's tabs once loaded; a tap on the first goods opens its exchange screen. */
    private Intent openFirstGoods(HXStoreActivity store) throws InterruptedException {
        TabLayout tabs = store.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("虚拟商品", tabs.getTabAt(0).getText());
        assertEquals("实物商品", tabs.getTabAt(1).getText());
        RecyclerView goods = (RecyclerView) store.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> goods.getChildCount() == 1);
        assertEquals("视频会员月卡", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals("1000金币", text(goods.getChildAt(0), R.id.tv_exchange_value));
        goods.getChildAt(0).performClick();
        return shadowOf(store).getNextStartedActivity();
    }

    @Test
    public void storeListsGoodsByTypeAndOpensThem() throws Exception {
        HXStoreActivity store = Robolectric.buildActivity(HXStoreActivity.class).setup().get();
        Intent exchange = openFirstGoods(store);
        assertEquals(HXExchangeActivity.class.getName(), exchange.getComponent().getClassName());

        store.findViewById(R.id.tv_right_text).performClick();
        Intent records = shadowOf(store).getNextStartedActivity();
        assertEquals(HXCommonRecordActivity.TYPE_EXCHANGE_RECORD, records.getIntExtra(HXCommonRecordActivity.KEY_RECORD_TYPE, 0));
    }

    /** Opens the exchange dialog of the screen and sends it with a phone number. */
    private static Dialog exchange(HXExchangeActivity activity) {
        activity.findViewById(R.id.tv_start_exchange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800138000");
        dialog.findViewById(R.id.tv_start).performClick();
        return dialog;
    }

    @Test
    public void exchangeLowersTheGoldAndIsRefusedWithTooLittle() throws Exception {
        Intent intent = openFirstGoods(Robolectric.buildActivity(HXStoreActivity.class).setup().get());
        call(l -> sdk.addGold(1, 1000, l));
        HXExchangeActivity activity = Robolectric.buildActivity(HXExchangeActivity.class, intent).setup().get();
        assertEquals("1000金币", text(activity.getWindow().getDecorView(), R.id.tv_exchange_gold));

        Dialog dialog = exchange(activity);
        await(() -> !dialog.isShowing());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sdk.getGoldNumber());

        // the screen still offers it, the stand-in refuses it and the form stays open
        Dialog again = exchange(activity);
        await(() -> "兑换失败: 金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        assertEquals(0, sdk.getGoldNumber());

        View button = Robolectric.buildActivity(HXExchangeActivity.class, intent).setup().get().findViewById(R.id.tv_start_exchange);
        assertFalse(button.isEnabled());
        assertEquals("余额不足", ((TextView) button).getText().toString());
    }

    private static HXCommonRecordActivity records(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HXCommonRecordActivity.class);
        return Robolectric.buildActivity(HXCommonRecordActivity.class,
                intent.putExtra(HXCommonRecordActivity.KEY_RECORD_TYPE, type)).setup().get();
    }

    @Test
    public void recordScreensListTheStandInsRecords() throws Exception {
        call(l -> sdk.addGold(1, 1500, l));
        call(l -> sdk.exchange(1, "", "13800138000", "", "", l));

        RecyclerView exchanges = list(records(HXCommonRecordActivity.TYPE_EXCHANGE_RECORD));
        View row = exchanges.getChildAt(0);
        assertEquals("视频会员月卡", text(row, R.id.tv_name));
        assertEquals("13800138000", text(row, R.id.tv_info));
        assertEquals("已发放", text(row, R.id.tv_state));
        row.findViewById(R.id.tv_details).performClick();
        assertEquals("已发放", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_state));

        RecyclerView gold = list(records(HXCommonRecordActivity.TYPE_GOLD_RECORD));
        assertEquals(2, gold.getChildCount());
        assertEquals("-1000", text(gold.getChildAt(0), R.id.item_gold));
        assertEquals("+1500", text(gold.getChildAt(1), R.id.item_gold));

        // the phone is won in fragments: none yet, so its exchange is refused on the screen
        RecyclerView prizes = list(records(HXCommonRecordActivity.TYPE_LUCKY_RECORD));
        assertEquals("手机", text(prizes.getChildAt(0), R.id.tv_prize_name));
        RecyclerView fragments = prizes.getChildAt(0).findViewById(R.id.rv_fragment);
        assertEquals(3, fragments.getAdapter().getItemCount());
        prizes.getChildAt(0).findViewById(R.id.exchange_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("碎片不足", ShadowToast.getTextOfLatestToast());

        HXCommonRecordActivity.setRuleContent("每天5次免费抽奖");
        HXCommonRecordActivity rule = records(HXCommonRecordActivity.TYPE_LUCKY_RULE);
        assertEquals("抽奖规则", text(rule.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("每天5次免费抽奖", text(rule.getWindow().getDecorView(), R.id.tv_rule));
    }
}
