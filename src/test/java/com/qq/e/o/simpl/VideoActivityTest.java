package com.qq.e.o.simpl;

import static com.hx.ad.AdManagerTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.hx.ad.AdManager;
import com.hx.ad.AdManagerTest;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.dl.dl.MyDownloadService;
import com.qq.e.o.stub.AdServer;
import com.qq.e.o.utils.Utils;
import com.qq.e.o.utils.support.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** The own reward video (sdt 1) that the stand-in ad server answers, played through AdManager as the app does. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private AdServer adServer;

    @Before
    public void setUp() throws Exception {
        activity = AdManagerTest.start(new int[]{1}, new int[]{5});
        adServer = AdServer.local();
        // MediaPlayer plays nothing under Robolectric: it is told the length of the stand-in's video
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    private boolean tracked(String event) {
        synchronized (adServer.tracked) {
            return adServer.tracked.stream().anyMatch(url -> url.startsWith("/track/" + event));
        }
    }

    /** The next intent of the given action that next hands out, skipping others. */
    private static Intent next(Supplier<Intent> next, String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent = next.get();
            found[0] = intent != null && action.equals(intent.getAction()) ? intent : found[0];
            return found[0] != null;
        });
        return found[0];
    }

    private View view(Activity activity, String id) {
        return activity.findViewById(Utils.getIdByName(activity, id));
    }

    /** Shows the reward video as the recharge screen does and starts VideoActivity's player. */
    private ActivityController<VideoActivity> play() throws Exception {
        AdManager.getInstance().loadRewardVideoAD(activity, true);
        waitFor(() -> AdManager.getInstance().getRvAd().isPreloaded());
        AdManager.getInstance().showRewardVideoAD(activity, new AdManager.OnRewardVideoADListener() {
            @Override public void onShow(double ecpm) { events.add("show"); }
            @Override public void onReward() { events.add("reward"); }
            @Override public void onClosed(String orderId) { events.add("closed"); }
            @Override public void onFailed(int eCode, AdError error) { events.add("failed"); }
            @Override public void onTimeout() { events.add("timeout"); }
        });
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        SurfaceView surface = (SurfaceView) view(video.get(), "video_surface_view");
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return video;
    }

    /** Plays VideoActivity to its end card. */
    private ActivityController<VideoActivity> playToEnd() throws Exception {
        ActivityController<VideoActivity> video = play();
        waitFor(() -> view(video.get(), "last_view").getVisibility() == View.VISIBLE);
        return video;
    }

    @Test
    public void rewardVideoPlaysToItsEndAndRewards() throws Exception {
        ActivityController<VideoActivity> video = playToEnd();
        view(video.get(), "pop_close").performClick();
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();
        waitFor(() -> events.contains("closed"));
        assertEquals(Arrays.asList("show", "reward", "closed"), events);
        // start, end and close reach the tracking URLs of the stand-in's answer
        waitFor(() -> tracked("vst") && tracked("vet") && tracked("vct"));
        // AdManager preloads the next one on close: it is answered before the test ends
        waitFor(() -> AdManager.getInstance().getRvAd().isPreloaded());
    }

    @Test
    public void videoThatFailsToPlayReportsAnErrorNotItsEnd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(12000, 0);
            info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        ActivityController<VideoActivity> video = play();
        View endCard = view(video.get(), "last_view");
        waitFor(() -> video.get().isFinishing() || endCard.getVisibility() == View.VISIBLE);
        // an error, not a completion: no end card, and the ad closes the player
        assertEquals(View.GONE, endCard.getVisibility());
        List<String> sent = new ArrayList<>();
        shadowOf(app).getBroadcastIntents().forEach(intent -> sent.add(intent.getAction()));
        assertTrue(sent.toString(), sent.contains("action_ad_error") && !sent.contains("action_ad_complete"));
        assertTrue(video.get().isFinishing());
    }

    @Test
    public void videoDownloadsItsAppAndStartsTheInstall() throws Exception {
        // the download service runs in the app's own process: Robolectric binds to it
        MyDownloadService service = Robolectric.setupService(MyDownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyDownloadService.class), service.onBind(null));
        ActivityController<VideoActivity> video = playToEnd();
        view(video.get(), "pop_dl_btn").performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // the user allows the storage permission that PermissionActivity asks for
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(permission.isFinishing());
        service.onStartCommand(next(shadowOf(app)::getNextStartedService, "com.aspsine.multithreaddownload.demo:action_download"), 0, 1);

        Intent install = next(shadowOf(app)::getNextStartedActivity, Intent.ACTION_INSTALL_PACKAGE);
        assertEquals("content://" + app.getPackageName() + ".hx.fileprovider/hx_download/StandIn%20App.apk",
                install.getData().toString());
        File apk = new File(app.getExternalCacheDir(), "HXDOWNLOAD/StandIn App.apk");
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/hx_app.apk").toPath()), Files.readAllBytes(apk.toPath()));
        waitFor(() -> tracked("stdt") && tracked("dwnt") && tracked("sist"));
    }
}
