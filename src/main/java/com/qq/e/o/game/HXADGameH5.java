/*
 * Holds the process-wide mini-game state: the game list and ad-position configuration fetched from
 * the server, the preloaded reward and fullscreen video ads, and the bridge that lets a game page
 * in a WebView request ads. init fetches the list, or replays the cached one, and reports through
 * HXInterfaceGameInit. initH5 supplies the activity, WebView and container that the JavaScript
 * entry points show ads in. Each ad event becomes a JavaScript call of the page's callback with a
 * state code. destroy clears the per-screen references but keeps the fetched data.
 */
package com.qq.e.o.game;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.HXADManager;
import com.qq.e.o.ads.v2.ads.banner.BannerAD;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoAD;
import com.qq.e.o.ads.v2.ads.video.RewardVideoAD;
import com.qq.e.o.ads.v2.error.AdError;
import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.game.data.Glas;
import com.qq.e.o.game.data.HXADGameListReq;
import com.qq.e.o.game.data.HXADGameListResp;
import com.qq.e.o.game.data.Hxms;
import com.qq.e.o.game.interfaces.HXADInterfaceFullscreen;
import com.qq.e.o.game.interfaces.HXADInterfaceGame;
import com.qq.e.o.game.interfaces.HXADInterfaceInsert;
import com.qq.e.o.game.interfaces.HXADInterfaceReward;
import com.qq.e.o.game.interfaces.HXInterfaceGameInit;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.TInfoUtil;

import java.util.List;

public class HXADGameH5 {
    /**
     * Created lazily by getInstance and never reset, so the list, the configuration and the
     * initialized flag outlive destroy.
     */
    private static HXADGameH5 instance;

    public RewardVideoAD adRewardVideo = null;
    public FullscreenVideoAD adFullScreen = null;
    public List<Glas> glas;
    public List<Hxms> gameList;
    public HXADInterfaceGame cp_game_delegate = null;

    private BannerAD bannerAD;

    private Activity activity;
    private WebView webView;
    private ViewGroup container;

    private boolean initialized = false;
    private HXInterfaceGameInit gameInitCallback;

    public static boolean showOldGame = false;
    public static int gameId = 0;
    /**
     * Latest callback names passed by the page; ad listener events go to whichever name is stored
     * when they fire, not the one active at load time.
     */
    private String rewardCallback = null;
    private String fullScreenCallback = null;

    public static HXADGameH5 getInstance() {
        if (null == instance) {
            instance = new HXADGameH5();
        }
        return instance;
    }

    //小游戏H5 banner广告关闭
    @JavascriptInterface
    public void closeBannerAD(String callback) {
        closeBannerAd();
        // State 3 with ad type 1 reports a closed banner to the page, the same report the banner
        // listener sends.
        invokeCallback(callback, 3, 1);
    }

    //关闭Banner广告
    public void closeBannerAd() {
        ILog.e("小游戏关闭Banner广告");
        if (bannerAD != null) {
            bannerAD.destroy();
            bannerAD = null;
        }
    }

    public void destroy() {
        showOldGame = false;
        closeBannerAd();
        adRewardVideo = null;
        adFullScreen = null;
        activity = null;
        webView = null;
        container = null;
        gameInitCallback = null;
    }

    /**
     * Linear scan returning the type of the first entry whose position matches, or -1 when the
     * configuration is missing or has no match; e.g. an entry with position 2 and type 7 makes
     * getAdPosAndType(2) return 7.
     */
    public int getAdPosAndType(int pos_id) {
        if (glas != null) {
            for (Glas item : glas) {
                if (item.getGlal() == pos_id) {
                    return item.getGlat();
                }
            }
        }
        return -1;
    }

    public interface AD_POS {
        int LIST_NATIVE = 1;
        int LIST_INSERT = 2;
        int OPEN_GAME = 3;
        int LEAVE_GAME = 4;
    }

    //小游戏SDK初始化
    public void init(Activity activity, int type, HXInterfaceGameInit gameInit) {
        // The callback is stored before the request because requestGameList may invoke it
        // synchronously from the cache.
        showOldGame = true;
        gameInitCallback = gameInit;
        requestGameList(activity.getApplicationContext());//获取参数

        // Only type 2 preloads the fullscreen and reward ads; without that, adFullScreen and
        // adRewardVideo stay null until their load methods are called, and the show methods return
        // without replying.
        if (type == 2) {//预加载广告
            loadFullScreenAD(activity);
            loadRewardAD(activity);
        }
    }

    //小游戏SDK H5初始化。
    public HXADGameH5 initH5(Activity activity, WebView pWebView, ViewGroup pContainer) {
        webView = pWebView;
        this.activity = activity;
        container = pContainer;
        // These references are used by every ad display and callback until destroy clears them;
        // before initH5, activity is null and invokeCallback drops all events.
        return instance;
    }

    //预加载全屏视频
    public void loadFullScreenAD(Activity activity) {
        // Builds a new ad only when none exists or the existing one is not preloaded, so repeated
        // calls reuse a ready ad.
        if (adFullScreen == null || !adFullScreen.isPreloaded()) {
            adFullScreen = HXADManager.getInstance().loadFullScreenAD(activity, new HXADInterfaceFullscreen() {
                @Override
                public void onADClosed() {
                    invokeCallback(fullScreenCallback, 3, 7);
                    if (adFullScreen != null) adFullScreen.preloadAD();
                }

                @Override
                public void onClicked() {
                    invokeCallback(fullScreenCallback, 2, 7);
                }

                @Override
                public void onFailed(int code, AdError adError) {
                    invokeCallback(fullScreenCallback, 1, 7);
                }

                @Override
                public void onSuccess() {
                    invokeCallback(fullScreenCallback, 0, 7);
                }
            }, 2);
        }
    }

    public void loadRewardAD(Activity activity) {
        if (adRewardVideo == null || !adRewardVideo.isPreloaded()) {
            adRewardVideo = HXADManager.getInstance().loadRewardAD(activity, new HXADInterfaceReward() {
                @Override
                public void onADClosed() {
                    invokeCallback(rewardCallback, 3, 5);
                    if (adRewardVideo != null) adRewardVideo.preloadAD();
                }

                @Override
                public void onClicked() {
                    invokeCallback(rewardCallback, 2, 5);
                }

                @Override
                public void onFailed(int code, AdError adError) {
                    invokeCallback(rewardCallback, 1, 5);
                }

                @Override
                public void onReward() {
                    // State 4 is used only by the reward ad, to report the reward event to the
                    // page.
                    invokeCallback(rewardCallback, 4, 5);
                }

                @Override
                public void onSuccess() {
                    invokeCallback(rewardCallback, 0, 5);
                }
            }, 2);
        }
    }

    //小游戏H5 banner广告
    @JavascriptInterface
    public void showBannerAD(final String callback) {
        ILog.e("小游戏请求Banner广告");
        // Any previous banner is destroyed first, so at most one banner is held for the container.
        if (bannerAD != null) {
            bannerAD.destroy();
            bannerAD = null;
        }

        bannerAD = HXADManager.getInstance().loadBannerAD(activity, container, 0, new HXADInterfaceInsert() {
            @Override
            public void onADClosed() {
                invokeCallback(callback, 3, 1);
            }

            @Override
            public void onClicked() {
                invokeCallback(callback, 2, 1);
            }

            @Override
            public void onFailed(int code, AdError adError) {
                invokeCallback(callback, 1, 1);
            }

            @Override
            public void onSuccess() {
                invokeCallback(callback, 0, 1);
            }
        }, 2);
    }

    //小游戏H5 call,全屏视频广告
    @JavascriptInterface
    public void showFullScreenAD(String callback) {
        ILog.e("小游戏请求全屏视频");
        // The callback is stored before the null check, so events from an ad created later still
        // reach this name; with no ad the page gets no reply.
        fullScreenCallback = callback;
        if (adFullScreen == null) return;
        // A preloaded ad is shown at once; otherwise loading starts and the page only hears the
        // listener states, such as 0 on success.
        if (adFullScreen.isPreloaded()) adFullScreen.showAD(activity);
        else adFullScreen.loadAD();
    }

    //小游戏H5 call,普通插屏广告
    @JavascriptInterface
    public void showInsertAD(final String callback) {
        ILog.e("小游戏请求插屏广告");
        // Unlike the other formats, the interstitial is requested through the manager on each call
        // with no cached object; its events use ad type 2.
        HXADManager.getInstance().showInsertAD(activity, new HXADInterfaceInsert() {
            @Override
            public void onADClosed() {
                invokeCallback(callback, 3, 2);
            }

            @Override
            public void onClicked() {
                invokeCallback(callback, 2, 2);
            }

            @Override
            public void onFailed(int code, AdError adError) {
                invokeCallback(callback, 1, 2);
            }

            @Override
            public void onSuccess() {
                invokeCallback(callback, 0, 2);
            }
        }, 2);
    }

    //小游戏H5 call,log接口
    @JavascriptInterface
    public void showLog(String content) {
        ILog.e(content);
    }

    //小游戏H5 call,激励视频广告
    @JavascriptInterface
    public void showRewardVideoAD(final String callback) {
        ILog.e("小游戏请求激励视频");
        rewardCallback = callback;
        if (adRewardVideo == null) return;
        if (adRewardVideo.isPreloaded()) adRewardVideo.showAD(activity);
        else adRewardVideo.loadAD();
    }

    //在UI线程调用H5的回调函数,传入广告状态
    private void invokeCallback(final String callback, final int msgType, int adType) {
        // The listeners use states 0 success, 1 failed, 2 clicked, 3 closed and 4 reward, and ad
        // types 1 banner, 2 interstitial, 5 reward video and 7 fullscreen video.
        ILog.e(HXADConfig.getADTypeMsg(adType) + ":" + HXADConfig.getADStateMsg(msgType));
        if (callback != null && activity != null) {
            // JavaScript interface methods run off the UI thread while WebView must be used on it,
            // so the page call is posted there; e.g. callback onAd with state 3 loads
            // javascript:onAd(3).
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // webView is checked again inside the runnable because destroy may clear it
                    // before the posted call runs.
                    if (webView != null) webView.loadUrl("javascript:" + callback + "(" + msgType + ")");
                }
            });
        }
    }

    private void requestGameList(final Context context) {
        // Once a fetch has succeeded, later inits skip the network and report the cached list
        // synchronously.
        if (initialized) {
            gameInitCallback.initSuccess(JsonUtil.toJSON(gameList));
            return;
        }

        HXADGameListReq req = new HXADGameListReq();
        req.setTerminalInfo(TInfoUtil.getTInfo(context));
        HXADHttpUtil.sendGameListReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                HXADGameListResp resp = JsonUtil.parseObject(msg, HXADGameListResp.class);
                // An unparsable body counts as failure and leaves initialized false, so the next
                // init retries the request.
                if (resp == null) {
                    ILog.e("小游戏中心初始化失败:" + code);
                    if (gameInitCallback != null) gameInitCallback.initFail();
                    return;
                }
                initialized = true;
                GameReport.reportGameListNewUser(context);
                // Replaces the list and the configuration, which both list screens read directly
                // from these fields.
                gameList = resp.getHxms();
                glas = resp.getGlas();
                if (gameInitCallback != null) gameInitCallback.initSuccess(JsonUtil.toJSON(gameList));
            }

            @Override
            public void onFailed(int code, Throwable t) {
                ILog.e("小游戏中心初始化失败:" + code + ", " + t.getMessage());
                if (gameInitCallback != null) gameInitCallback.initFail();
            }
        });
    }
}
