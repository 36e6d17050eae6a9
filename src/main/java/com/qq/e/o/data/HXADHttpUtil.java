/*
 * Gives each kind of SDK request a server address and a numeric message code, then hands it to the
 * shared asynchronous sender in HttpUtil, which serializes, posts and answers through the
 * callback. The addresses are resolved once, when the class is initialized, from the debug flags
 * in HXADConfig, so those flags must be set before any method here is first used; changing them
 * later does not move the endpoints. Requests are spread over a main ad address, a log address,
 * separate reward-video and H5 addresses, and a game address. Only the game address is paired with
 * an encryption key; every other method sends unencrypted JSON.
 */
package com.qq.e.o.data;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.net.req.AdReq;
import com.qq.e.o.d.a.CrashReportReq;
import com.qq.e.o.d.a.AdConfigReq;
import com.qq.e.o.d.a.AdLogReq;
import com.qq.e.o.d.a.RewardVideoRequest;
import com.qq.e.o.data.api.GameAdDataRecReq;
import com.qq.e.o.data.api.GameDataRecReq;
import com.qq.e.o.data.api.GameListNewUserRecReq;
import com.qq.e.o.data.api.GameNewUserRecReq;
import com.qq.e.o.game.data.HXADGameListReq;
import com.qq.e.o.web.AdH5Req;
import com.qq.e.o.utils.AddressUtil;
import com.qq.e.o.utils.BaseEncryptUtil;
import com.qq.e.o.utils.Utils;

public class HXADHttpUtil extends HttpUtil{
    private static final String adUrl;
    private static final String adLogUrl;
    private static final String adH5Url;
    private static final String adZTUrl;
    private static final String gameUrl;
    private static final String gameEncryptKey;

    static {
        // Debug builds take the ad and log addresses from Base64 constants, while release builds
        // ask AddressUtil.
        if(HXADConfig.isDEBUG()){
            adUrl = Utils.getBase64String("aHR0cDovLzE5Mi4xNjguMS4xMDE6NjYwMA==");
            adLogUrl = Utils.getBase64String("aHR0cDovLzE5Mi4xNjguMS4xMDE6NjcwMA==");
        }else{
            adUrl = AddressUtil.getADUrl();
            adLogUrl = AddressUtil.getADLogUrl();
        }
        // The H5 address is chosen by its own flag, isH5Debug, not by isDEBUG, so it can differ
        // from the other addresses' mode.
        if (HXADConfig.isH5Debug()) {
            adH5Url = Utils.getBase64String("aHR0cDovLzE5Mi4xNjguMS4xMDE6Nzc3Ny8xMDUwMDI=");
        } else {
            adH5Url = Utils.getBase64String("aHR0cHM6Ly95dy5zdW1hdGFuZy5jb206NTUwMC8xMDUwMDI=");
        }
        if (HXADConfig.isDEBUG()) {
            adZTUrl = Utils.getBase64String("aHR0cDovLzE5Mi4xNjguMS4xMDE6Nzc3Ny8xMDUwMDE");
        } else {
            adZTUrl = AddressUtil.getADZTUrl();
        }
        // The game address and its key are picked by the same debug flag, so they always come from
        // the same mode.
        gameUrl = BaseEncryptUtil.getHXGameNetworkAddress(HXADConfig.isDEBUG());
        gameEncryptKey = BaseEncryptUtil.getHXGameEncryptKey(HXADConfig.isDEBUG());
    }

    /**
     * Each method returns as soon as the work is queued; the message code is placed in the request
     * head by WorkR, and the callback runs later on the main thread.
     */
    public static void sendAdNewLogReq(AdLogReq req, HttpUtilCallback callback){
        sendReq(adLogUrl, 101010, req, callback);
    }
    public static void sendAdReq(AdReq req, HttpUtilCallback callback){
        sendReq(adUrl, 101003, req, callback);
    }
    public static void sendAdZTReq(RewardVideoRequest req, HttpUtilCallback callback){
        sendReq(adZTUrl, 105001, req, callback);
    }
    public static void sendAdH5Req(AdH5Req req, HttpUtilCallback callback){
        sendReq(adH5Url, 105002, req, callback);
    }
    public static void sendAdNewConfigReq(AdConfigReq req, HttpUtilCallback callback){
        sendReq(adUrl, 101011, req, callback);
    }
    public static void sendAdCrashReq(CrashReportReq req, HttpUtilCallback callback){
        sendReq(adLogUrl, 101004, req, callback);
    }
    public static void sendGameListReq(HXADGameListReq req, HttpUtilCallback callback){
        sendReq(adUrl, 101005, req, callback);
    }
    /**
     * The methods ending in Old post game statistics to the log address with an empty key, so the
     * body goes out unencrypted.
     */
    public static void sendGameListNewUserRecReqOld(GameListNewUserRecReq req, HttpUtilCallback callback){
        sendReq(adLogUrl, 101006, req, callback);
    }
    public static void sendGameNewUserRecReqOld(GameNewUserRecReq req, HttpUtilCallback callback){
        sendReq(adLogUrl, 101007, req, callback);
    }
    public static void sendGameDataRecReqOld(GameDataRecReq req, HttpUtilCallback callback){
        sendReq(adLogUrl, 101008, req, callback);
    }
    public static void sendGameAdDataRecReqOld(GameAdDataRecReq req, HttpUtilCallback callback){
        sendReq(adLogUrl, 101009, req, callback);
    }
    /**
     * Uses the same code, 101009, as sendGameAdDataRecReqOld but targets the game address and
     * passes gameEncryptKey, so the request bytes are DES-encrypted and the response bytes are
     * decrypted with that key.
     */
    public static void sendGameAdDataRecReq(GameAdDataRecReq req, HttpUtilCallback callback){
        sendReq(gameUrl, 101009, req,gameEncryptKey, callback);
    }
}
