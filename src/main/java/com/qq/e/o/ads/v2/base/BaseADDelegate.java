/*
 * Reports ad lifecycle events to the log endpoint. Every public method builds an AdLogReq through
 * buildLogRequest, stamps it with an event act number and sends it through
 * HXADHttpUtil.sendAdNewLogReq. When componentType is 2, the same act number and order id also go
 * to a game report. That report goes through GameReport with HXADGameH5.gameId when
 * HXADGameH5.showOldGame is set, and through HXGameADReport otherwise. componentType is fixed at
 * construction and also rewrites the position type recorded in the log.
 */
package com.qq.e.o.ads.v2.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.o.HXADConfig;
import com.qq.e.o.d.a.AdLogReq;
import com.qq.e.o.data.HXADHttpUtil;
import com.qq.e.o.game.GameReport;
import com.qq.e.o.game.HXADGameH5;
import com.qq.e.o.minigame.HXGameADReport;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.TInfoUtil;
import com.qq.e.o.utils.Utils;

import java.util.Map;

public abstract class BaseADDelegate {
    /**
     * A value of 1 or 2 overrides the logged position type, and 2 also turns on the game reports.
     */
    public int componentType;

    public BaseADDelegate(int componentType) {
        this.componentType = componentType;
    }

    /**
     * Fills the fields shared by every event; callers then add act and any event-specific fields.
     * posType is reassigned only inside this method, so componentType 1 logs ads 8 and
     * componentType 2 logs ads 9. The caller's own posType is unchanged, and that is the value the
     * game reports receive.
     */
    private AdLogReq buildLogRequest(Context context, String appPosId, int adPlatform, int posType, String oid,
            String errorCode) {
        if (componentType == 1) {
            posType = 8;
        } else if (componentType == 2) {
            posType = 9;
        }

        AdLogReq adLogRequest = new AdLogReq();
        // If reading the build info throws, blank model fields and a bare "android" os value are
        // sent instead of dropping the log.
        try {
            adLogRequest.setHm(Build.PRODUCT);
            adLogRequest.setHt(Build.MODEL);
            adLogRequest.setOv("android_" + Build.VERSION.RELEASE);
        } catch (Exception e) {
            adLogRequest.setHm("");
            adLogRequest.setHt("");
            adLogRequest.setOv("android");
        }

        // Identity fields come from Utils.getString under fixed stored keys and are sent exactly
        // as returned.
        adLogRequest.setAid(Utils.getString(context, "YV92X2FpZA=="));
        adLogRequest.setApid(appPosId);
        adLogRequest.setCh(Utils.getString(context, "YV92X2No"));
        adLogRequest.setEi(TInfoUtil.getPhoneImei(context));
        adLogRequest.setSi(TInfoUtil.getPhoneImsi(context));
        adLogRequest.setNt(TInfoUtil.getNetworkType(context));

        String pkg = Utils.getString(context, "YV92X2FwcF9wa2c=");
        // An empty stored package name falls back to the running app's package.
        adLogRequest.setPkg(TextUtils.isEmpty(pkg) ? context.getPackageName() : pkg);

        adLogRequest.setApv(TInfoUtil.getPackageVersionCode(context) + "");
        adLogRequest.setSvm("10.6.4.3");
        adLogRequest.setAds(posType);
        adLogRequest.setSdt(adPlatform);
        adLogRequest.setCid(Utils.getString(context, "YV92X2Nw"));
        adLogRequest.setOid(oid);
        // Only adError passes a non-null code, so errc stays unset for every other event.
        if (errorCode != null) {
            adLogRequest.setErrc(errorCode);
        }

        return adLogRequest;
    }

    /*
     * 广告请求 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号
     */
    public void adReq(Context context, String appPosId, int adPlatform, int posType, String oid) {
        ILog.i("ad request appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : " + posType
                + " | orderId : " + oid);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        // adReq sends act 1, adShow 2, adClick 3, adError 4, adVideoCached 5, adVideoComplete 6,
        // adVideoReward 7 and adReqSuccess 8. Each game report below reuses its method's number.
        adLogRequest.setAct(1);
        // Sent with a null callback; nothing here waits for or checks the result.
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        // Uses the caller's posType, not the 8 or 9 override applied inside buildLogRequest.
        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 1, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 1, oid);
            }
        }
    }

    /*
     * 广告展示成功 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号
     */
    public void adShow(Context context, String appPosId, int adPlatform, int posType, String oid) {
        // A show without a known price logs ecpm as the string "0".
        adShow(context, appPosId, adPlatform, posType, oid, "0");
    }

    /*
     * 广告展示成功 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号 ecpm: 广告最终ECPM
     */
    public void adShow(Context context, String appPosId, int adPlatform, int posType, String oid, String ecpm) {
        ILog.i("ad show appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : " + posType
                + " | orderId : " + oid + " | ecpm : " + ecpm);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        adLogRequest.setAct(2);
        // ecpm is passed through as a string without parsing.
        adLogRequest.setEcpm(ecpm);
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 2, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 2, oid);
            }
        }
    }

    /*
     * 广告点击 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号
     */
    public void adClick(Context context, String appPosId, int adPlatform, int posType, String oid) {
        ILog.i("ad click appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : " + posType
                + " | orderId : " + oid);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        adLogRequest.setAct(3);
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 3, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 3, oid);
            }
        }
    }

    /*
     * 广告请求返回错误 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号 errorCode: 错误码
     */
    public void adError(Context context, String appPosId, int adPlatform, int posType, String oid, String errorCode) {
        ILog.i("ad error appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : " + posType
                + " | orderId : " + oid + " | error : " + errorCode);
        // The error code reaches errc only on this path.
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, errorCode);
        adLogRequest.setAct(4);
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 4, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 4, oid);
            }
        }
    }

    /*
     * 视频广告播放完成 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号
     */
    public void adVideoComplete(Context context, String appPosId, int adPlatform, int posType, String oid) {
        ILog.i("ad video complete appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : "
                + posType + " | orderId : " + oid);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        adLogRequest.setAct(6);
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 6, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 6, oid);
            }
        }
    }

    /*
     * 视频广告奖励回调 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号
     */
    public void adVideoReward(Context context, String appPosId, int adPlatform, int posType, String oid) {
        ILog.i("ad video reward appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : " + posType
                + " | orderId : " + oid);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        adLogRequest.setAct(7);

        // Only these four keys are copied into the log; other entries are only written to the
        // local log. A null map sends the reward event with no reward fields.
        Map<String, String> map = HXADConfig.rewardParams;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                ILog.i("Reward Info: key = " + entry.getKey() + ", value = " + entry.getValue());
                if ("user_id".equals(entry.getKey())) {
                    adLogRequest.setUid(entry.getValue());
                }
                if ("reward_name".equals(entry.getKey())) {
                    adLogRequest.setRna(entry.getValue());
                }
                if ("reward_amount".equals(entry.getKey())) {
                    adLogRequest.setRnu(entry.getValue());
                }
                if ("reward_extra".equals(entry.getKey())) {
                    adLogRequest.setExt(entry.getValue());
                }
            }
        }
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 7, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 7, oid);
            }
        }
    }

    /*
     * 视频广告完成预加载 参数 appPosId 二级广告位id adPlatform 广告类型 posType 一级广告位类型 oid: 广告单号
     */
    public void adVideoCached(Context context, String appPosId, int adPlatform, int posType, String oid) {
        ILog.i("ad video cached appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : " + posType
                + " | orderId : " + oid);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        adLogRequest.setAct(5);
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 5, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 5, oid);
            }
        }
    }

    /*
     * 请求成功
     */
    public void adReqSuccess(Context context, String appPosId, int adPlatform, int posType, String oid) {
        ILog.i("ad request success appPosId : " + appPosId + " | adPlatform : " + adPlatform + " | posType : "
                + posType + " | orderId : " + oid);
        AdLogReq adLogRequest = buildLogRequest(context, appPosId, adPlatform, posType, oid, null);
        adLogRequest.setAct(8);
        HXADHttpUtil.sendAdNewLogReq(adLogRequest, null);

        if (componentType == 2) {
            if (HXADGameH5.showOldGame) {
                GameReport.reportGameAdDataRec(context, HXADGameH5.gameId, posType, 8, oid);
            } else {
                HXGameADReport.reportGameAdDataRec(context, posType, 8, oid);
            }
        }
    }

}
