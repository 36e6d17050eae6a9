package com.qq.e.o.minigame;

import android.content.Context;

import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.api.GameAdDataRecReq;
import com.qq.e.o.utils.TInfoUtil;

/** The ad reports of the mini games to the game server (msg 101009, DES with the game key). */
public class HXGameADReport {

    public static void reportGameAdDataRec(Context context, int adType, int act, String orderId) {
        GameAdDataRecReq req = new GameAdDataRecReq();
        req.setTerminalInfo(TInfoUtil.getTInfo(context));
        req.setAds(adType);
        req.setAct(act);
        req.setOid(orderId);
        HXADHttpUtil.sendGameAdDataRecReq(req, null);
    }
}
