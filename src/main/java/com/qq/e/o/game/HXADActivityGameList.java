/*
 * Shows the mini-game list as a full-screen page backed by the shared HXADGameH5 singleton.
 * Creation inflates the layout, wires the back button and starts the singleton's init. Once init
 * succeeds, the list ad for position 2 is loaded and the ListView gets an adapter built from the
 * server's sections plus a recent-games section. Each resume rebuilds the rows. release tears down
 * the ads and the singleton's state once, whichever of onPause (when finishing) or onDestroy
 * reaches it first.
 */
package com.qq.e.o.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoAD;
import com.qq.e.o.d.m.GameInfo;
import com.qq.e.o.game.data.Hxms;
import com.qq.e.o.game.interfaces.HXInterfaceGameInit;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HXADActivityGameList extends Activity {
    private GameListAdapter adapter;
    /**
     * Set by release so that its teardown, reachable from both onPause and onDestroy, runs only
     * once.
     */
    private boolean destroyed = false;

    private InterstitialAD interstitialAD = null;
    private FullscreenVideoAD fullscreenVideoAD = null;

    private ListView listView;

    private void initViews() {
        ImageView ivReturn = findViewById(Utils.getIdByName(this, "iv_return"));
        listView = findViewById(Utils.getIdByName(this, "lv_game"));
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getLayoutByName(this, "hx_mini_game_list_activity"));
        // Views must be bound before init starts, because a cached list makes init call
        // initSuccess synchronously, and that callback uses listView.
        initViews();
        initGameH5();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // adapter stays null until init succeeds; refreshing rebuilds the sections so the
            // recent-games entry reflects games played while this page was hidden.
            adapter.refresh(buildGameList());
        }
    }

    private void release() {
        if (destroyed) {
            return;
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        if (fullscreenVideoAD != null) {
            fullscreenVideoAD.destroy();
        }
        // Tells the host's delegate that the list closed, then clears the singleton's activity,
        // view and callback references; the fetched list and the initialized flag are kept, so
        // reopening serves the cache.
        if (HXADGameH5.getInstance().cp_game_delegate != null) {
            HXADGameH5.getInstance().cp_game_delegate.gameListClose();
        }
        HXADGameH5.getInstance().destroy();
        destroyed = true;
    }

    private Hxms buildRecentGames() {
        List<GameInfo> recentGames = GameReport.loadGameData(HXADActivityGameList.this, HXADGameH5.getInstance().gameList);
        if (recentGames == null) {
            return null;
        }
        Hxms hxms1 = new Hxms();
        hxms1.setMn("最近在玩");
        hxms1.setSt(0);
        hxms1.setGs(recentGames);
        return hxms1;
    }

    private void loadListAD() {
        // Asks which ad type is configured for position 2 (AD_POS.LIST_INSERT): 2 builds an
        // interstitial, 7 a fullscreen video, and -1 or any other value loads nothing.
        int type = HXADGameH5.getInstance().getAdPosAndType(2);
        if (type == 2) {
            interstitialAD = new InterstitialAD(HXADActivityGameList.this,
                    HXADConfig.getGadsKey(HXADActivityGameList.this, 2), null, 2);
            interstitialAD.loadAD();
        } else if (type == 7) {
            fullscreenVideoAD = new FullscreenVideoAD(HXADActivityGameList.this,
                    HXADConfig.getGadsKey(HXADActivityGameList.this, 7), null, 2);
            fullscreenVideoAD.loadAD();
        }
    }

    private void initGameH5() {
        HXADGameH5.getInstance().init(this, 0, new HXInterfaceGameInit() {
            @Override
            public void initSuccess(String json) {
                loadListAD();
                adapter = new GameListAdapter(HXADActivityGameList.this, buildGameList());
                listView.setAdapter(adapter);
            }

            @Override
            public void initFail() {

            }
        });
    }

    private List<Hxms> buildGameList() {
        // Starts empty so that before a successful init the adapter gets no rows rather than null;
        // e.g. three server sections plus recent data give four rows, with the recent one at index
        // 0.
        List<Hxms> gameList = new ArrayList<>();
        List<Hxms> h5GameList = HXADGameH5.getInstance().gameList;
        if (h5GameList != null) {
            gameList.addAll(h5GameList);
            Hxms hxms1 = buildRecentGames();
            if (hxms1 != null) {
                gameList.add(0, hxms1);
            }
        }
        return gameList;
    }
}
