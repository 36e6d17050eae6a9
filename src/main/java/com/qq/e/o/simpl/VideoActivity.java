/*
 * Plays a reward video ad whose details arrive as a JSON string extra, then shows an end card with
 * the ad's image, icon, title, description, rating and action button. onCreate binds the views,
 * parses the ad and shows its info strip; the SurfaceView callback then starts MediaPlayer, and
 * onPrepared starts the handler mH, which polls playback once a second. Progress milestones,
 * completion, clicks and close send broadcasts to the rest of the SDK and fire tracking URL lists
 * through HttpUtil. Three AtomicBooleans keep the start, reward and close events to one send each,
 * and the Back key only works once endShown is set.
 */
package com.qq.e.o.simpl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.qq.e.o.ads.v2.delegate.hx.H5RewardVideoADDelegate;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.model.ZTRewardVideo;
import com.qq.e.o.data.model.ZTRewardVideoAdInfo;
import com.qq.e.o.h.AdLink;
import com.qq.e.o.h.AppDownloadInfo;
import com.qq.e.o.h5.H5Manager;
import com.qq.e.o.utils.DisplayUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.RunUtil;
import com.qq.e.o.utils.Utils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoActivity extends Activity {

    /**
     * Intent extra key that the launcher must fill with the JSON of a ZTRewardVideoAdInfo;
     * initData reads it back with this key.
     */
    public static final String ZT_AD_INFO = "video_ad_info";
    private CheckBox muteCheckBox;
    private SurfaceView videoSurfaceView;
    /**
     * Last size reported by onVideoSizeChanged; it stays 0 until the player reports one, so
     * adjustVideoLayout does nothing on an early configuration change.
     */
    private int videoWidth;
    private int videoHeight;
    private RelativeLayout appInfoLayout;
    private ImageView appInfoIcon;
    private TextView appInfoTitle;
    private TextView appInfoDesc;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private ZTRewardVideoAdInfo adInfo;
    private AQuery query;
    private TextView skipText;
    private ProgressBar progressBar;
    private LinearLayout endLayout;
    /**
     * Set by showEndCard, the player error listener and a failed setDataSource; onBackPressed only
     * lets Back through once it is true.
     */
    private boolean endShown;

    /**
     * Static alias of mH, set in onCreate and cleared in onDestroy, so code outside the activity
     * can post messages to the playback loop.
     */
    public static Handler sHandler;

    /**
     * These flags start true and are switched once with compareAndSet(true, false), so each
     * guarded report goes out at most once per activity, even though the poll passes the threshold
     * every second.
     */
    private final AtomicBoolean startReportSent = new AtomicBoolean(true);
    private final AtomicBoolean exposeReportSent = new AtomicBoolean(true);

    @Override
    public void onBackPressed() {
        // Back is ignored during playback; after the end card or a playback error, the normal
        // finish happens.
        if (endShown) {
            super.onBackPressed();
        }
        // 视频播放过程时，屏蔽用户侧的返回按钮
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reruns the fit-to-screen sizing with the new screen size and the last known video size.
        // For example, rotating from 1080x1920 to 1920x1080 re-centres a 640x360 video at
        // 1920x1080.
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                adjustVideoLayout(videoSurfaceView, DisplayUtil.getScreenWidth(VideoActivity.this), DisplayUtil.getScreenHeight(VideoActivity.this), videoWidth, videoHeight);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this instance under a fixed key so the delegate can reach the running
        // activity; onDestroy removes it again.
        H5RewardVideoADDelegate.mActivityMap.put("VideoActivity", this);
        sHandler = mH;

        // initViews must run before initData, because initData calls showAdInfo, which writes to
        // the views found here.
        setContentView(Utils.getLayoutByName(this, "hx_video_activity"));
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops queued 1025/1026 messages first so the one-second poll cannot touch the player
        // after releasePlayer frees it below.
        if (mH != null) {
            mH.removeCallbacksAndMessages(null);
            mH = null;
        }

        // The close broadcast and close tracking fire once, at teardown, however the activity was
        // closed.
        if (closeReportSent.compareAndSet(true, false)) {
            sendAction("action_ad_close");
            reportClose();
        }

        releasePlayer();
        H5RewardVideoADDelegate.mActivityMap.remove("VideoActivity");

        sHandler = null;
        super.onDestroy();
    }

    /**
     * Broadcast without error extras; the three-argument overload only adds error_code and
     * error_msg when both are set.
     */
    public void sendAction(String action) {
        sendAction(action, 0, null);
    }

    /**
     * Broadcasts a click on every call. It acts only when the ad has video data and a non-empty
     * click URL: actype 1 opens the URL in the SDK web view, actype 3 starts an APK download, and
     * any other actype does nothing more.
     */
    private void handleClick() {
        sendAction("action_ad_clicked");

        if (adInfo == null || adInfo.getVideo() == null || TextUtils.isEmpty(adInfo.getCurl())) {
            return;
        }

        String curl = adInfo.getCurl();
        if (adInfo.getActype() == 1) { // 打开链接
            AdLink webUrlInfo = new AdLink();
            webUrlInfo.setCurl(curl);

            try {
                // The web view helper takes its target as JSON, so the URL is wrapped in an AdLink
                // and serialised.
                Utils.openDestUrlWebView(this, JsonUtil.toJSON(webUrlInfo));
            } catch (Exception e) {
                ILog.p(e);
            }
        } else if (adInfo.getActype() == 3) { // 下载
            ZTRewardVideo videoData = adInfo.getVideo();

            // Builds download metadata whose four tracking lists come from the ad. The same object
            // is passed as JSON in dlInfo so the download manager can fire those lists later.
            AppDownloadInfo appInfo = new AppDownloadInfo();
            appInfo.setAppName(videoData.getVideo_title());
            appInfo.setAppPkg("");
            appInfo.setCurl(curl);
            appInfo.setStdtList(adInfo.getStdt());
            appInfo.setDwntList(adInfo.getDwnt());
            appInfo.setInstList(adInfo.getInst());
            appInfo.setSistList(adInfo.getSist());

            String dlInfo = JsonUtil.toJSON(appInfo);
            // H5Manager is initialised with the application context before its download manager is
            // asked for, so a first click works before any other setup.
            H5Manager.get().init(getApplicationContext());
            H5Manager.get().getAppDownloadManager().downloadApk(appInfo.getCurl(),
                    appInfo.getAppName(), appInfo.getAppPkg(), 0, "", 0L, dlInfo);
        }
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            String infoString = intent.getStringExtra(ZT_AD_INFO);
            // With no intent, or an unparsable extra, adInfo stays null or empty. The later null
            // checks then skip ad content, and startPlayback broadcasts error 200003.
            adInfo = JsonUtil.parseObject(infoString, ZTRewardVideoAdInfo.class);
        }

        query = new AQuery(this);
        // Shows the info strip straight away, before any video frame, reversing what resetViews
        // hid in initViews.
        showAdInfo();
    }

    private void initViews() {

        skipText = findViewById(Utils.getIdByName(this, "skip_view"));
        videoSurfaceView = findViewById(Utils.getIdByName(this, "video_surface_view"));
        appInfoLayout = findViewById(Utils.getIdByName(this, "app_info"));
        appInfoIcon = findViewById(Utils.getIdByName(this, "app_info_icon"));
        Button appInfoBtn = findViewById(Utils.getIdByName(this, "app_info_btn"));
        appInfoTitle = findViewById(Utils.getIdByName(this, "app_info_title"));
        appInfoDesc = findViewById(Utils.getIdByName(this, "app_info_desc"));
        progressBar = findViewById(Utils.getIdByName(this, "video_progress"));
        muteCheckBox = findViewById(Utils.getIdByName(this, "video_mute"));
        endLayout = findViewById(Utils.getIdByName(this, "last_view"));

        muteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox plays sound when checked: checked calls setMuted(false), and
                // unchecked mutes.
                setMuted(!muteCheckBox.isChecked());
            }
        });

        videoSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Playback can only start once the surface exists, because MediaPlayer needs the
                // holder for setDisplay; startPlayback broadcasts error 200010 if the holder is
                // missing.
                surfaceHolder = holder;
                startPlayback();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        appInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
                reportClick();
            }
        });

        // Loading state: the info strip, mute box and countdown are hidden and the progress
        // spinner is shown.
        resetViews();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Resets before release and nulls the field, so later setMuted calls and the poll's
            // null check see that no player exists.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void resetViews() {
        appInfoLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        skipText.setText("");
        skipText.setVisibility(View.GONE);
        muteCheckBox.setVisibility(View.GONE);
    }

    private void showAdInfo() {

        appInfoLayout.setVisibility(View.VISIBLE);
        muteCheckBox.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (adInfo != null && adInfo.getVideo() != null) {
            String iconUrl = adInfo.getVideo().getVideo_icon();
            String title = adInfo.getVideo().getVideo_title();
            String desc = adInfo.getVideo().getVideo_desc();

            if (!TextUtils.isEmpty(iconUrl)) {
                query.id(appInfoIcon).image(iconUrl);
            }

            if (!TextUtils.isEmpty(title)) {
                appInfoTitle.setText(title);
            }

            if (!TextUtils.isEmpty(desc)) {
                appInfoDesc.setText(desc);
            }

            // The whole info strip acts as a click target too, but only when ad video data exists.
            appInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick();
                    reportClick();
                }
            });
        }
    }

    private void showEndCard() {
        // Set before the views are filled so Back is allowed even if adInfo lacks video data.
        endShown = true;

        endLayout.setVisibility(View.VISIBLE);

        ImageView popCloseView = findViewById(Utils.getIdByName(this, "pop_close"));
        ImageView popEndView = findViewById(Utils.getIdByName(this, "pop_end_iv"));
        ImageView popAppIcon = findViewById(Utils.getIdByName(this, "pop_app_info_icon"));
        TextView popAppTitle = findViewById(Utils.getIdByName(this, "pop_app_info_title"));
        TextView popAppDesc = findViewById(Utils.getIdByName(this, "pop_app_info_desc"));
        RatingBar popRatingBar = findViewById(Utils.getIdByName(this, "pop_rating_bar"));
        Button dlButton = findViewById(Utils.getIdByName(this, "pop_dl_btn"));

        String imgUrl = null;
        String iconUrl = null;
        String title = null;
        String desc = null;

        if (adInfo != null && adInfo.getVideo() != null) {
            imgUrl = adInfo.getVideo().getEnd_img();
            iconUrl = adInfo.getVideo().getVideo_icon();
            title = adInfo.getVideo().getVideo_title();
            desc = adInfo.getVideo().getVideo_desc();

            // The close button is only wired when video data exists; with none, the card shows and
            // Back is the only way out.
            popCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (!TextUtils.isEmpty(imgUrl)) {
                // AQuery image with its memory-cache and file-cache flags both true, so the end
                // image is cached on both levels.
                query.id(popEndView).image(imgUrl, true, true);
            }

            if (!TextUtils.isEmpty(iconUrl)) {
                query.id(popAppIcon).image(iconUrl);
            }

            if (!TextUtils.isEmpty(title)) {
                popAppTitle.setText(title);
            }

            if (!TextUtils.isEmpty(desc)) {
                popAppDesc.setText(desc);
            }

            Drawable drawable = popRatingBar.getProgressDrawable();
            // The rating drawable is a layer list whose third layer is tinted a fixed yellow.
            // Other drawable types keep their own colours.
            if (drawable instanceof LayerDrawable) {
                Drawable progressgDrawable = ((LayerDrawable) drawable).getDrawable(2);
                progressgDrawable.setColorFilter(Color.parseColor("#ffc600"), PorterDuff.Mode.SRC_ATOP);

            }
            // getEnd_rating is cast to float for RatingBar; for example 4.5 fills four and a half
            // stars.
            popRatingBar.setRating((float) adInfo.getVideo().getEnd_rating());

            dlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick();
                    reportClick();
                }
            });

            // An empty click listener makes the end layout clickable, so taps on the card are
            // consumed and do not reach the video views behind it.
            endLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    // 展示上报
    private void reportShow() {
        ILog.i("------- show report upload");
        if (adInfo != null) {
            // Sends the ad's getDspt URL list; reportShow and reportStart are triggered together
            // after one second of playback.
            HttpUtil.reportList(adInfo.getDspt());
        }
    }

    private void startPlayback() {

        // If the surface is not ready, or the ad has no video URL, a player is never created and
        // an error broadcast with code 200010 or 200003 is sent.
        if (surfaceHolder == null) {
            sendAction("action_ad_error", 200010, "video player not prepared.");
            return;
        }

        if (adInfo == null || adInfo.getVideo() == null || TextUtils.isEmpty(adInfo.getVideo().getVideo_url())) {
            sendAction("action_ad_error", 200003, "get ad info error.");
            return;
        }

        // Any earlier player is released before a new one is made, so a second surfaceCreated,
        // such as after returning to the activity, does not leak a player.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(adInfo.getVideo().getVideo_url());
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; playback only starts in onPrepared. setMuted(true)
            // runs right after, so the ad always begins silent whatever the checkbox shows.
            mediaPlayer.prepareAsync();

            setMuted(true);
        } catch (IOException e) {
            e.printStackTrace();
            sendAction("action_ad_error", 200010, "video player not prepared.");
            // A bad data source counts as finished for Back handling, so the user can leave.
            endShown = true;
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Starting playback also sends the first 1026, which begins the one-second polling
                // loop in mH.
                mediaPlayer.start();

                Handler handler = mH;
                if (handler != null) {
                    handler.sendEmptyMessage(1026);
                }
            }
        });

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, final int width, final int height) {

                // Stores the size for later configuration changes, then sizes the surface on the
                // main thread.
                videoHeight = height;
                videoWidth = width;
                RunUtil.get().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        adjustVideoLayout(videoSurfaceView, DisplayUtil.getScreenWidth(VideoActivity.this), DisplayUtil.getScreenHeight(VideoActivity.this), width, height);
                    }
                });
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ILog.e("onCompletion");
                // The end card, complete broadcast and end tracking run together when the video
                // reaches its end.
                showEndCard();
                sendAction("action_ad_complete");
                reportEnd();
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Every player error is reported with code 200010. Returning true marks the error
                // handled, so the framework does not also call the completion listener.
                sendAction("action_ad_error", 200010, "video player not prepared.");
                endShown = true;
                return true;
            }
        });
    }

    // 开始播放上报
    private void reportStart() {
        ILog.i("------- start report upload");

        if (adInfo != null) {
            HttpUtil.reportList(adInfo.getVst());
        }
    }

    public void sendAction(String action, int code, String msg) {
        Intent intent = new Intent();
        intent.setAction(action);

        // Error extras are added only when the code is non-zero and the message is non-empty; for
        // example, sendAction(action) leaves the intent without extras.
        if (code != 0 && !TextUtils.isEmpty(msg)) {
            intent.putExtra("error_code", code);
            intent.putExtra("error_msg", msg);
        }

        sendBroadcast(intent);
    }

    private final AtomicBoolean closeReportSent = new AtomicBoolean(true);

    // 关闭上报
    private void reportClose() {
        ILog.i("------- close report upload");
        if (adInfo != null) {
            HttpUtil.reportList(adInfo.getVct());
        }
    }

    // 结束上报
    private void reportEnd() {
        ILog.i("------- end report upload");
        if (adInfo != null) {
            HttpUtil.reportList(adInfo.getVet());
        }
    }

    /**
     * Main-loop poller: 1026 inspects the player and re-posts itself every 1000 ms until onDestroy
     * clears the queue, and 1025 carries the remaining seconds in arg1.
     */
    public Handler mH = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 1025:
                    updateSkipCountdown(msg.arg1);
                    break;
                case 1026:

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        final int currentPosition = mediaPlayer.getCurrentPosition();

                        // The first poll at or past 1 s of playback fires show and start tracking
                        // together; because of the flag, later polls skip it.
                        if (currentPosition >= 1000) {
                            if (startReportSent.compareAndSet(true, false)) {
                                reportShow();
                                reportStart();
                            }
                        }

                        // At 10 s of playback the expose and reward broadcasts go out once, so the
                        // reward does not depend on watching to the end.
                        if (currentPosition >= 10000) {
                            if (exposeReportSent.compareAndSet(true, false)) {
                                sendAction("action_ad_expose");

                                // 视频播放10s上报
                                sendAction("action_reward");
                            }
                        }

                        Message message = Message.obtain();
                        message.what = 1025;
                        // Remaining whole seconds, rounded down. For example, duration 15000 and
                        // position 3400 give 11600 / 1000 = 11, shown as "11s".
                        message.arg1 = (mediaPlayer.getDuration() - currentPosition) / 1000;
                        mH.sendMessage(message);
                    }

                    // Re-posted even while the player is paused or not yet playing, so polling
                    // resumes by itself when playback continues.
                    mH.sendEmptyMessageDelayed(1026, 1000);
                    break;
            }

            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    private void updateSkipCountdown(final int seconds) {
        RunUtil.get().mainThread().execute(new Runnable() {
            @Override
            public void run() {

                // Zero or negative hides the label, which covers the last partial second before
                // completion.
                if (seconds <= 0) {
                    skipText.setVisibility(View.GONE);
                } else {
                    String text = String.format("%ss", seconds);
                    skipText.setVisibility(View.VISIBLE);
                    skipText.setText(text);
                }
            }
        });
    }

    /**
     * MediaPlayer volume is 0 or 1 on both channels. Before a player exists, the call is silently
     * ignored.
     */
    private void setMuted(boolean mted) {
        if (mediaPlayer != null) {
            if (mted) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }
        }
    }

    // 点击上报
    private void reportClick() {
        ILog.i("------- click report upload");
        if (adInfo != null) {
            HttpUtil.reportList(adInfo.getClit());
        }
    }

    /**
     * Scales the video to fit inside the screen while keeping its aspect ratio, then centres it.
     * Any non-positive size, such as the 0x0 before the first size report, leaves the layout as it
     * is.
     */
    private void adjustVideoLayout(SurfaceView videoSurface, float scrWidth, float scrHeight, float originWidth, float originHeight) {
        if (scrWidth <= 0 || scrHeight <= 0 || originWidth <= 0 || originHeight <= 0) {
            return;
        }

        float actualWidth;
        float actualHeight;
        if (scrWidth >= originWidth) {
            if (scrHeight >= originHeight) {
                // Video smaller on both axes: scale up by the smaller ratio. For example, 640x360
                // on 1080x1920 gives ratios 1.6875 and 5.33, so 1080x607.5.
                final float diffWidthRate = scrWidth / originWidth;
                final float diffHeightRate = scrHeight / originHeight;

                if (diffWidthRate < diffHeightRate) {
                    actualWidth = scrWidth;
                    actualHeight = diffWidthRate * originHeight;
                } else {
                    actualHeight = scrHeight;
                    actualWidth = diffHeightRate * originWidth;
                }
            } else {
                // Only the height overflows, so the video is shrunk to screen height. For example,
                // 1280x1440 on 1920x1080 becomes 960x1080.
                actualHeight = scrHeight;
                actualWidth = actualHeight / originHeight * originWidth;
            }
        } else {

            if (scrHeight >= originHeight) {
                actualWidth = scrWidth;
                actualHeight = actualWidth / originWidth * originHeight;
            } else {

                // Video larger on both axes: divide by the larger overflow ratio. For example,
                // 3840x2160 on 1080x1920 gives ratios 3.556 and 1.125, so 1080x607.5.
                final float diffWidthRate = originWidth / scrWidth;
                final float diffHeightRate = originHeight / scrHeight;

                if (diffWidthRate <= diffHeightRate) {
                    // 按照高度进行缩放
                    actualHeight = scrHeight;
                    actualWidth = originWidth / diffHeightRate;
                } else {
                    // 按照宽度进行缩放
                    actualWidth = scrWidth;
                    actualHeight = originHeight / diffWidthRate;
                }
            }
        }

        // Float sizes are truncated to whole pixels, so 607.5 becomes 607.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) actualWidth, (int) actualHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoSurface.setLayoutParams(layoutParams);
    }
}
