package com.hx.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.stub.CurrencyServer;
import com.hx.currency.utils.HXUtils;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.stub.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Each ad type through AdManager as the app calls it, shown through each network the ad server names. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdManagerTest {
    private final int network;
    private final List<String> events = new ArrayList<>();
    private AdServer adServer;
    private CurrencyServer currencyServer;
    private Activity activity;

    public AdManagerTest(int network) {
        this.network = network;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "sdt {0}")
    public static Collection<Object[]> networks() {
        return Arrays.asList(new Object[][]{{0}, {3}, {16}, {17}, {18}});
    }

    /** Runs the main looper, its clock a little ahead of real time, until done (at most 20 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts both servers with the ad server naming only network, and inits the SDKs as the app does. */
    public static Activity start(int[] networks, int[] adTypes) throws Exception {
        CurrencyServer.local();
        AdServer.local().networks = networks;
        AdServer.local().adTypes = adTypes;
        // the currency SDK keeps its device id in a .dat file, a type Robolectric's MIME table lacks
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream");
        HXCurrencySDK.getInstance().initialize(RuntimeEnvironment.getApplication(), new CurrencyConfig.Builder().appCode("test").build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HXADConfig.INIT_STATE = 0;
        AdManager.isShowInterstitial = false;
        AdManager.isShowRewardVideo = false;
        AdManager.getInstance().initSDK(activity, "hxapp", "ch", "cp", 1, false, true, false);
        waitFor(() -> HXADConfig.INIT_STATE == 2);
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        activity = start(new int[]{network}, AdServer.ALL_AD_TYPES);
        adServer = AdServer.local();
        currencyServer = CurrencyServer.local();
        adServer.logs.clear();
        currencyServer.users.logs.clear();
    }

    private boolean adServerGot(int act) {
        synchronized (adServer.logs) {
            for (JSONObject log : adServer.logs) {
                if (log.getIntValue("act") == act && log.getIntValue("sdt") == network) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean currencyServerGot(int act) {
        for (JSONObject log : currencyServer.users.logs.toArray(new JSONObject[0])) {
            if (log.getIntValue("msgCode") == 101063 && log.getIntValue("act") == act && log.getIntValue("adps") == network) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashShowsThenEnds() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdManager.getInstance().showSplashAD(activity, container, new SplashADListener() {
            @Override public void onNoAD(AdError error) { events.add("noAD"); }
            @Override public void onADPresent(AdLogInfo ai) { events.add("present " + ai.getSdkType()); }
            @Override public void onADClicked(AdLogInfo ai) { events.add("clicked"); }
            @Override public void onADTimeOver(AdLogInfo ai) { events.add("end"); }
            @Override public void onADSkip(AdLogInfo ai) { events.add("end"); }
        });
        waitFor(() -> events.contains("end") || events.contains("noAD"));
        assertEquals(Arrays.asList("present " + network, "end"), events);
        // the show reaches both servers: the ad server's log and the app's ad log
        waitFor(() -> adServerGot(2) && currencyServerGot(2));
    }

    @Test
    public void interstitialShowsThenCloses() throws Exception {
        AdManager.getInstance().loadInterstitialAD(activity, false, new AdManager.OnInterstitialADListener() {
            @Override public void onShow(double ecpm) { events.add("show"); }
            @Override public void onClosed() { events.add("closed"); }
            @Override public void onFailed() { events.add("failed"); }
        });
        waitFor(() -> events.contains("closed") || events.contains("failed"));
        assertEquals(Arrays.asList("show", "closed"), events);
        waitFor(() -> adServerGot(2));
    }

    @Test
    public void rewardVideoRewardsThenCloses() throws Exception {
        // preloaded as SplashActivity does, then shown as the recharge screen does
        AdManager.getInstance().loadRewardVideoAD(activity, true);
        waitFor(() -> AdManager.getInstance().getRvAd().isPreloaded());
        AdManager.getInstance().showRewardVideoAD(activity, new AdManager.OnRewardVideoADListener() {
            @Override public void onShow(double ecpm) { events.add("show"); }
            @Override public void onReward() { events.add("reward"); }
            @Override public void onClosed(String orderId) { events.add("closed"); }
            @Override public void onFailed(int eCode, AdError error) { events.add("failed"); }
            @Override public void onTimeout() { events.add("timeout"); }
        });
        waitFor(() -> events.contains("closed") || events.contains("failed") || events.contains("timeout"));
        assertEquals(Arrays.asList("show", "reward", "closed"), events);
        waitFor(() -> adServerGot(7) && currencyServerGot(7));
    }

    @Test
    public void doubleRewardWithoutAPreloadedAdPaysTheGold() throws Exception {
        boolean[] user = {false};
        HXCurrencySDK.getInstance().initData(new HttpUtil.HttpUtilCallback() {
            @Override public void onSuccess(int code, String body) { user[0] = true; }
            @Override public void onFailed(int code, Throwable error) { }
        });
        waitFor(() -> user[0]);
        // the task screen doubles its reward with no reward video preloaded through ADUtil
        int[] gold = {-1};
        HXUtils.doubleReward(activity, HXUtils.SCENE_DAILY_TASK, 1, 40, new HXUtils.DoubleCallback() {
            @Override public void onSuccess(int rewardGold) { gold[0] = rewardGold; }
            @Override public void onFailed(String message) { events.add("failed " + message); }
        });
        waitFor(() -> gold[0] >= 0 || !events.isEmpty());
        assertEquals(Arrays.asList(), events);
        assertEquals(HXCurrencySDK.getInstance().getGoldNumber(), gold[0]);
        assertTrue(gold[0] >= 40);
    }

    @Test
    public void adsRequestedWhileInitRunsAreAllLoaded() throws Exception {
        // SplashActivity asks for its splash and preloads the reward video while the init still runs
        HXADConfig.INIT_STATE = 0;
        AdManager.getInstance().initSDK(activity, "hxapp", "ch", "cp", 1, false, true, false);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdManager.getInstance().showSplashAD(activity, container, new SplashADListener() {
            @Override public void onNoAD(AdError error) { events.add("noAD"); }
            @Override public void onADPresent(AdLogInfo ai) { events.add("present"); }
            @Override public void onADClicked(AdLogInfo ai) { events.add("clicked"); }
            @Override public void onADTimeOver(AdLogInfo ai) { events.add("end"); }
            @Override public void onADSkip(AdLogInfo ai) { events.add("end"); }
        });
        AdManager.getInstance().loadRewardVideoAD(activity, true);
        waitFor(() -> events.contains("end") || events.contains("noAD"));
        assertEquals(Arrays.asList("present", "end"), events);
        waitFor(() -> AdManager.getInstance().getRvAd().isPreloaded());
    }
}
