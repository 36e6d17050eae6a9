package com.qq.e.o.game;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.o.d.m.GameInfo;
import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.api.GameAdDataRecReq;
import com.qq.e.o.data.api.GameDataRecReq;
import com.qq.e.o.data.api.GameListNewUserRecReq;
import com.qq.e.o.data.api.GameNewUserRecReq;
import com.qq.e.o.game.data.Hxms;
import com.qq.e.o.utils.TInfoUtil;
import com.qq.e.o.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reports of the game center (HXADGameH5) to the ad log server, and its recent games. */
public class GameReport {
    private static final String RECENT_GAMES = "hx_game_recent";

    /** The games of gameList opened before (latest first); null if none. */
    public static List<GameInfo> loadGameData(Context context, List<Hxms> gameList) {
        List<GameInfo> recentGames = new ArrayList<>();
        for (String gid : Utils.getString(context, RECENT_GAMES).split(",")) {
            GameInfo found = null;
            for (Hxms group : gameList) {
                for (GameInfo game : group.getGs()) {
                    if (found == null && String.valueOf(game.getGid()).equals(gid)) {
                        found = game;
                    }
                }
            }
            if (found != null) {
                recentGames.add(found);
            }
        }
        return recentGames.isEmpty() ? null : recentGames;
    }

    /** A game opened: first among the recent games, reported (101007 the first time, 101008). */
    public static void reportGameOpen(Context context, GameInfo game) {
        String gid = String.valueOf(game.getGid());
        List<String> recent = new ArrayList<>(Arrays.asList(Utils.getString(context, RECENT_GAMES).split(",")));
        recent.remove("");
        recent.remove(gid);
        recent.add(0, gid);
        Utils.setString(context, RECENT_GAMES, TextUtils.join(",", recent));
        if (TInfoUtil.isNewUser(context, "hx_game_user_" + game.getGid())) {
            GameNewUserRecReq req = new GameNewUserRecReq();
            req.setTerminalInfo(TInfoUtil.getTInfo(context));
            req.setGid(game.getGid());
            HXADHttpUtil.sendGameNewUserRecReqOld(req, null);
        }
        GameDataRecReq req = new GameDataRecReq();
        req.setTerminalInfo(TInfoUtil.getTInfo(context));
        req.setGid(game.getGid());
        HXADHttpUtil.sendGameDataRecReqOld(req, null);
    }

    /** A user who opens the game list for the first time (msg 101006). */
    public static void reportGameListNewUser(Context context) {
        if (!TInfoUtil.isNewUser(context, "hx_game_list_user")) {
            return;
        }
        GameListNewUserRecReq req = new GameListNewUserRecReq();
        req.setTerminalInfo(TInfoUtil.getTInfo(context));
        HXADHttpUtil.sendGameListNewUserRecReqOld(req, null);
    }

    /** One ad event (act, as in BaseADDelegate) of an ad type in a game (msg 101009). */
    public static void reportGameAdDataRec(Context context, int gameId, int adType, int act, String orderId) {
        GameAdDataRecReq req = new GameAdDataRecReq();
        req.setTerminalInfo(TInfoUtil.getTInfo(context));
        req.setGid(gameId);
        req.setAds(adType);
        req.setAct(act);
        req.setOid(orderId);
        HXADHttpUtil.sendGameAdDataRecReqOld(req, null);
    }
}
