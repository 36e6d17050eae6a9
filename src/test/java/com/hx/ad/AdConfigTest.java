package com.hx.ad;

import static com.hx.ad.AdManagerTest.start;
import static com.hx.ad.AdManagerTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.hx.currency.utils.ADUtil;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.banner.BannerAD;
import com.qq.e.o.ads.v2.ads.banner.BannerADListener;
import com.qq.e.o.ads.v2.ads.splash.SplashADListener;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.AdLogInfo;
import com.qq.e.o.stub.AdServer;
import com.qq.e.o.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void initTakesThePositionsOfTheServer() throws Exception {
        Activity activity = start(AdServer.ALL_NETWORKS, AdServer.ALL_AD_TYPES);
        assertEquals("hx3", HXADConfig.getAicsKey(activity, 3));
        assertEquals("hx5", HXADConfig.getAicsKey(activity, 5));
        // native positions are keyed by type and style: 4 and iat 1
        assertEquals("hx4", HXADConfig.getAicsKey(activity, 41));
        assertEquals(0, HXADConfig.ERR_CODE);
    }

    @Test
    public void splashWithoutAPositionEndsInNoAD() throws Exception {
        Activity activity = start(AdServer.ALL_NETWORKS, new int[]{1, 2, 4, 5, 7});
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = new ArrayList<>();
        AdManager.getInstance().showSplashAD(activity, container, new SplashADListener() {
            @Override public void onNoAD(AdError error) { events.add("noAD " + error.getErrorCode()); }
            @Override public void onADPresent(AdLogInfo ai) { events.add("present"); }
            @Override public void onADClicked(AdLogInfo ai) { events.add("clicked"); }
            @Override public void onADTimeOver(AdLogInfo ai) { events.add("end"); }
            @Override public void onADSkip(AdLogInfo ai) { events.add("end"); }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals(Arrays.asList("noAD 8"), events);
    }

    @Test
    public void bannerWhoseFirstNetworkNeverAnswersTimesOut() throws Exception {
        Activity activity = start(new int[]{0}, new int[]{1});
        // one batch: the own H5 banner first (its page can't run here, so it never answers), then GDT
        HXADConfig.aicsNewMap.put("hx1-1", JsonUtil.parseObject("{\"apt\":1,\"apid\":\"hx1\",\"acls\":[["
                + "{\"sdt\":1,\"ai\":\"51\",\"adpi\":\"1001\"},{\"sdt\":0,\"ai\":\"50\",\"adpi\":\"1\"}]]}", AdInfoList.class));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = new ArrayList<>();
        new BannerAD(activity, "hx1", container, 50, new BannerADListener() {
            @Override public void onSuccess(int index) { events.add("success"); }
            @Override public void onFailed(int index, AdError adError) { events.add("failed " + adError.getErrorCode()); }
            @Override public void onADClicked(AdLogInfo logInfo) { events.add("clicked"); }
            @Override public void onADPresent(AdLogInfo logInfo) { events.add("present"); }
            @Override public void onADClosed(AdLogInfo logInfo) { events.add("closed"); }
        }).loadAD();
        waitFor(() -> !events.isEmpty());
        assertEquals(Arrays.asList("failed 200004"), events);
    }

    @Test
    public void nativeShownBeforeAnyNativeAdWasMadeShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        new ADUtil().showNativeAD(activity, container);
        assertEquals(0, container.getChildCount());
    }
}
