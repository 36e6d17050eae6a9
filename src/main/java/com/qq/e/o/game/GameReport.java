package com.qq.e.o.game;

import android.content.Context;

import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.api.GameAdDataRecReq;
import com.qq.e.o.data.api.GameListNewUserRecReq;
import com.qq.e.o.utils.TInfoUtil;

/** The reports of the game center (HXADGameH5) to the ad log server. */
public class GameReport {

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
