/*
 * Initialises the ad SDK: initSDK stores the context and the three ids, sends a config request
 * carrying terminal info, and records the outcome in HXADConfig static fields. INIT_STATE is 1
 * while the request runs, 2 on success and -1 on any failure, and each failure also turns ads off.
 * On success config2Map builds three lookup maps from the response lists and saves placement ids
 * to preferences. initCallback2 reports start, success and failure, while initCallback gets
 * initComplete once the request finishes either way.
 */
package com.qq.sdk.ads.v2;

import android.content.Context;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.d.a.AdConfigResp;
import com.qq.e.o.d.a.AdConfigReq;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.data.model.TInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.TInfoUtil;
import com.qq.e.o.utils.Utils;
import com.qq.e.o.utils.crash.CrashHandler;

import java.util.HashMap;
import java.util.List;

public class HXSdk {
    /**
     * Context from the latest initSDK call, returned by getContext.
     */
    private static Context mContext;
    /**
     * Both hooks must be assigned before initSDK to receive its events.
     */
    public static InitCallback initCallback = null;
    public static InitCallback2 initCallback2 = null;

    public interface InitCallback {
        void initComplete();
    }
    public interface InitCallback2 {
        void initStart();
        void initSuccess();
        void initFailed(String errMsg);
    }

    public static void initSDK(Context context, String app_id, String ch_id, String cp_id) {
        // Installs the crash handler by default.
        initSDK(context, app_id, ch_id, cp_id, true);
    }

    public static void initSDK(Context context, String app_id, String ch_id,  String cp_id,  boolean initCrash) {
        mContext = context;
        if (initCallback2 != null) {
            initCallback2.initStart();
        }
        ILog.i("初始化 SDK版本：10.6.4.3, appid：" + app_id + ", cp_id：" + cp_id + ", ch_id：" + ch_id);
        // The ids are saved under fixed keys before the request is sent.
        Utils.setString(context, "YV92X2FpZA==", app_id);
        Utils.setString(context, "YV92X2No", ch_id);
        Utils.setString(context, "YV92X2Nw", cp_id);
        TInfo tInfo = TInfoUtil.getTInfo(context);

        ILog.e("广告SDK开始初始化");
        HXADConfig.INIT_STATE = 1;

        AdConfigReq adConfigReq = new AdConfigReq();
        adConfigReq.setTerminalInfo(tInfo);
        adConfigReq.setScv(Utils.cap());

        HXADHttpUtil.sendAdNewConfigReq(adConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int err_code, Throwable e) {
                if (initCallback2 != null) {
                    // initFailed fires only on request failure, not on an error result.
                    initCallback2.initFailed(e.getMessage());
                }
                ILog.e("广告SDK初始化失败: " + e.getMessage());
                HXADConfig.INIT_STATE = -1;
                HXADConfig.setAdOpen(false);
                if (initCallback != null) {
                    initCallback.initComplete();
                }
            }

            @Override
            public void onSuccess(int status_code, String response) {
                // initSuccess fires on any HTTP success, even when the parsed result then marks
                // initialisation as failed.
                if (initCallback2 != null) {
                    initCallback2.initSuccess();
                }
                AdConfigResp adConfigResp = JsonUtil.parseConfigResp(response);
                if (adConfigResp != null) {
                    ILog.i(adConfigResp.toString());
                    HXADConfig.ERR_CODE = adConfigResp.getResult();
                    HXADConfig.ERR_MSG = adConfigResp.getMessage();
                    // A result of 0 means success; any other value keeps its message in ERR_MSG.
                    if (HXADConfig.ERR_CODE == 0) {
                        ILog.e("广告SDK初始化成功");
                        HXADConfig.INIT_STATE = 2;
                        config2Map(context, adConfigResp.getAics(), adConfigResp.getNads(), adConfigResp.getGads());
                        HXADConfig.giif = adConfigResp.getGiif();
                        HXADConfig.gifr = adConfigResp.getGifr();
                        HXADConfig.giisp = adConfigResp.getGiisp();
                        HXADConfig.adConfig = adConfigResp.getAdConfig();
                        HXADConfig.setDownloadConfirm(adConfigResp.getScr());
                    } else {
                        ILog.e("广告SDK初始化失败: " + HXADConfig.ERR_MSG);
                        HXADConfig.INIT_STATE = -1;
                        HXADConfig.setAdOpen(false);
                    }
                } else {
                    ILog.e("广告SDK初始化失败: adConfigResp == null");
                    HXADConfig.INIT_STATE = -1;
                    HXADConfig.setAdOpen(false);
                }
                // initComplete runs in every branch of both callbacks.
                if (initCallback != null) {
                    initCallback.initComplete();
                }
            }
        });

        // The crash handler is installed right after the request is sent, regardless of its
        // outcome.
        if (initCrash) {
            CrashHandler.getInstance().init(context);
        }
    }

    /**
     * Replaces the three maps on each call and fills them from the matching lists, with prefixes
     * 0, 1 and 2 keeping the lists apart in preferences. Each map key is apid joined to the type,
     * so duplicate pairs keep the last entry; a preference key holds only the last apid seen for
     * that type.
     */
    private static void config2Map(Context context, List<AdInfoList> aics, List<AdInfoList> nads, List<AdInfoList> gads) {
        HXADConfig.aicsNewMap = new HashMap<>();
        HXADConfig.nadsNewMap = new HashMap<>();
        HXADConfig.gadsNewMap = new HashMap<>();
        int i = 0;
        if (aics != null) {
            for (i = 0; i < aics.size(); i++) {
                AdInfoList aiInfo = aics.get(i);
                int apt = aiInfo.getApt();
                String apid = aiInfo.getApid();
                // type 4 is further split by its iat value
                if (4 == apt) {
                    int iat = aiInfo.getIat();
                    if (-1 != iat) {
                        // Example: apt 4 with iat 3 becomes "43", parsed as 43; iat -1 leaves apt
                        // 4.
                        apt = Integer.parseInt("" + apt + iat);
                    }
                }
                // Example: apid "x" with type 43 is saved under "0-43" and mapped as "x-43".
                Utils.setString(context, "0-" + apt, apid);
                HXADConfig.aicsNewMap.put(apid + "-" + apt, aiInfo);
            }
        }

        if (nads != null) {
            for (i = 0; i < nads.size(); i++) {
                AdInfoList aiInfo = nads.get(i);
                int apt = aiInfo.getApt();
                String apid = aiInfo.getApid();
                if (4 == apt) {
                    int iat = aiInfo.getIat();
                    if (-1 != iat) {
                        apt = Integer.parseInt("" + apt + iat);
                    }
                }
                // Same scheme as the first list, with prefix 1.
                Utils.setString(context, "1-" + apt, apid);
                HXADConfig.nadsNewMap.put(apid + "-" + apt, aiInfo);
            }
        }

        if (gads != null) {
            for (i = 0; i < gads.size(); i++) {
                AdInfoList aiInfo = gads.get(i);
                int apt = aiInfo.getApt();
                String apid = aiInfo.getApid();
                if (4 == apt) {
                    int iat = aiInfo.getIat();
                    if (-1 != iat) {
                        apt = Integer.parseInt("" + apt + iat);
                    }
                }
                // Same scheme again, with prefix 2.
                Utils.setString(context, "2-" + apt, apid);
                HXADConfig.gadsNewMap.put(apid + "-" + apt, aiInfo);
            }
        }
    }


    public static Context getContext() {
        return mContext;
    }

}
