/*
 * Fragment form of the mini-game list page, for embedding in a host activity. The attached context
 * must be an Activity, because it is cast for init and for the ads; it also drives resource
 * lookup. Creating the view binds the ListView and starts the shared HXADGameH5 init with type 1.
 * On success the list is filled with the server sections and a leading recent-games section. Every
 * resume replaces the list ad and rebuilds the rows, while release frees the ads on each call and
 * tears down the singleton's state once.
 */
package com.qq.e.o.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.ads.v2.ads.interstitial.InterstitialAD;
import com.qq.e.o.ads.v2.ads.video.FullscreenVideoAD;
import com.qq.e.o.d.m.GameInfo;
import com.qq.e.o.game.data.Hxms;
import com.qq.e.o.game.interfaces.HXInterfaceGameInit;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HXADFragmentGameList extends Fragment {
    private Context context;

    /**
     * Guards the one-time part of release, since onPause (when removing), onDestroyView and
     * onDestroy can all call it.
     */
    private boolean destroyed = false;

    private InterstitialAD interstitialAD = null;
    private FullscreenVideoAD fullscreenVideoAD = null;
    private GameListAdapter adapter;

    private ListView listView;

    private void bindViews(View rootView) {
        listView = rootView.findViewById(Utils.getIdByName(context, "lv_game"));
    }

    /**
     * Nulls each reference after destroy so that repeated calls, from loadListAD or from several
     * lifecycle callbacks, never destroy the same ad twice.
     */
    private void releaseAds() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
        if (fullscreenVideoAD != null) {
            fullscreenVideoAD.destroy();
            fullscreenVideoAD = null;
        }
    }

    private void release() {
        releaseAds();
        if (destroyed) {
            return;
        }
        if (HXADGameH5.getInstance().cp_game_delegate != null) {
            HXADGameH5.getInstance().cp_game_delegate.gameListClose();
        }
        HXADGameH5.getInstance().destroy();
        destroyed = true;
    }

    private Hxms buildRecentGames() {
        List<GameInfo> recentGames = GameReport.loadGameData(context, HXADGameH5.getInstance().gameList);
        if (recentGames == null) {
            return null;
        }
        Hxms hxms1 = new Hxms();
        hxms1.setMn("最近在玩");
        hxms1.setSt(0);
        hxms1.setGs(recentGames);
        return hxms1;
    }

    private void initGameH5() {
        // Unlike the activity, success here only builds the adapter; the list ad is loaded from
        // onResume instead.
        HXADGameH5.getInstance().init((Activity) context, 1, new HXInterfaceGameInit() {
            @Override
            public void initSuccess(String msg) {
                adapter = new GameListAdapter(context, buildGameList());
                listView.setAdapter(adapter);
            }

            @Override
            public void initFail() {

            }
        });
    }

    private void loadListAD() {
        // Drops the ad from the previous resume before loading a new one, so at most one list ad
        // is held at a time.
        releaseAds();
        int type = HXADGameH5.getInstance().getAdPosAndType(2);
        if (type == 2) {
            interstitialAD = new InterstitialAD((Activity) context,
                    HXADConfig.getGadsKey(context, 2), null, 2);
            interstitialAD.loadAD();
        } else if (type == 7) {
            fullscreenVideoAD = new FullscreenVideoAD((Activity) context,
                    HXADConfig.getGadsKey(context, 7), null, 2);
            fullscreenVideoAD.loadAD();
        }
    }

    public static HXADFragmentGameList newInstance() {
        return new HXADFragmentGameList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; listView is bound before initGameH5 because a cached list
        // makes initSuccess run synchronously inside init.
        View rootView = inflater.inflate(Utils.getLayoutByName(context, "hx_mini_game_list_fragment"), null);
        bindViews(rootView);
        initGameH5();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isRemoving()) {
            release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, even before init has fetched the ad configuration; in that case
        // getAdPosAndType returns -1 and nothing loads.
        loadListAD();
        if (adapter != null) {
            adapter.refresh(buildGameList());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private List<Hxms> buildGameList() {
        List<Hxms> gameList = new ArrayList<>();
        List<Hxms> h5GameList = HXADGameH5.getInstance().gameList;
        // If the singleton has no list yet, the result is empty and no recent-games section is
        // added either.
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
