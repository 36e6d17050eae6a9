/*
 * Base class for ad loaders. It resolves the ad configuration for a slot, hands it to the
 * subclass, and keeps a queue of JSON-serialized ad entries for the subclass to drain.
 * fetchADParams dispatches at once when HXADConfig.INIT_STATE is 2; otherwise it defers through
 * HXSdk.initCallback until SDK init completes. dispatchAdRequest ends in exactly one of
 * handleAdReqError or handleAdInfo, except when init was never run.
 */
package com.qq.e.o.ads.v2.base;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.o.HXADConfig;
import com.qq.sdk.ads.v2.HXSdk;
import com.qq.e.o.d.m.AdInfo2;
import com.qq.e.o.d.m.AdInfoList;
import com.qq.e.o.data.model.TInfo;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.TInfoUtil;
import com.zt.encode.EncodeUtil;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

public abstract class BaseAD {
    public int componentType = 0;
    /**
     * Null until addAll or addAll2 gets past its empty check; poll and clear both tolerate null.
     */
    private ArrayDeque<String> adStrings;

    /**
     * Queues each AdInfo2 as its own JSON string, going through the outer list and then each inner
     * list. Each call replaces the queue, so earlier entries are dropped, but a null or empty acls
     * keeps the old queue. If serialization throws, entries offered before the failure stay
     * queued.
     */
    protected void addAll(AdInfoList aics) {
        if (aics.getAcls() == null || aics.getAcls().isEmpty()) {
            ILog.i("ad resp error");
            return;
        }

        ILog.i("make ad add all aics.getAcls().size() =  " + aics.getAcls().size());
        adStrings = new ArrayDeque<>(aics.getAcls().size());

        try {
            for (List<AdInfo2> adInfos : aics.getAcls()) {
                for (AdInfo2 adInfo : adInfos) {
                    String aiString = JsonUtil.toJSON(adInfo);
                    ILog.i("aiString : " + aiString);
                    adStrings.offer(aiString);
                }
            }
        } catch (Exception e) {
            ILog.p(e);
        }
    }

    /**
     * Queues one JSON string per inner list, so acls of [[a,b],[c]] yields two entries, where
     * addAll would yield three.
     */
    protected void addAll2(AdInfoList aics) {
        if (aics.getAcls() == null || aics.getAcls().isEmpty()) {
            ILog.i("ad resp error");
            return;
        }

        ILog.i("make ad add all aics.getAcls().size() =  " + aics.getAcls().size());
        adStrings = new ArrayDeque<>(aics.getAcls().size());

        try {
            for (List<AdInfo2> adInfos : aics.getAcls()) {
                String aiString = JsonUtil.toJSON(adInfos);
                ILog.i("aiString : " + aiString);
                adStrings.offer(aiString);
            }
        } catch (Exception e) {
            ILog.p(e);
        }
    }

    /**
     * Keeps the deque object, so poll returns null until the next addAll.
     */
    public void clear() {
        if (adStrings != null) {
            adStrings.clear();
        }
    }

    protected String poll() {
        return (adStrings == null) ? null : adStrings.poll();
    }

    abstract public void handleAdInfo(AdInfoList adResp, long timestamp, String oid);

    abstract public void handleAdReqError(int errCode, String errMsg);

    protected void fetchADParams(final Context context, final String appPosId, final int posType, final int subType,
            final int adSource) {
        // A state of 1 only waits on the callback. Any other state first re-runs init with the
        // stored TInfo; if its cid equals "", the request is dropped with no error callback.
        int initState = HXADConfig.INIT_STATE;
        if (initState == 2) {
            dispatchAdRequest(context, appPosId, posType, subType, adSource);
        } else {
            if (initState != 1) {

                TInfo tInfo = TInfoUtil.getTInfo(context);
                if ("".equals(tInfo.getCid())) {
                    ILog.e("广告SDK未调用初始化");
                    return;
                }

                ILog.e("广告SDK初始化失败，正在重新初始化");
                HXSdk.initSDK(context, tInfo.getAid(), tInfo.getCh(), tInfo.getCid());
            }

            // A request made while a callback is already pending chains onto it, so every
            // waiting request is dispatched in order once init completes.
            final HXSdk.InitCallback previousCallback = HXSdk.initCallback;
            HXSdk.initCallback = new HXSdk.InitCallback() {
                @Override
                public void initComplete() {
                    ILog.e("广告SDK初始化完成");
                    // The global slot is cleared before chaining, so a request made after this
                    // starts a new chain.
                    HXSdk.initCallback = null;
                    if (previousCallback != null) {
                        previousCallback.initComplete();
                    }
                    dispatchAdRequest(context, appPosId, posType, subType, adSource);
                }
            };
        }
    }

    private void dispatchAdRequest(final Context context, final String appPosId, final int posType, final int subType,
            final int adSource) {
        // A nonzero global ERR_CODE is forwarded unchanged before any config lookup.
        if (HXADConfig.ERR_CODE != 0) {
            handleAdReqError(HXADConfig.ERR_CODE, HXADConfig.ERR_MSG);
            return;
        }

        Map newMap;
        if (adSource == 2) {
            newMap = HXADConfig.gadsNewMap;
        } else if (adSource == 1) {
            newMap = HXADConfig.nadsNewMap;
        } else {
            newMap = HXADConfig.aicsNewMap;
        }

        // A missing or empty map for the chosen source fails with code 8.
        if (newMap == null || newMap.isEmpty()) {
            ILog.e("广告配置为空");
            handleAdReqError(8, "没有广告配置");
            return;
        }

        // An explicit appPosId wins; otherwise the key comes from stored config through getAdKey.
        String key = TextUtils.isEmpty(appPosId) ? getAdKey(context, posType, subType, adSource) : appPosId;

        // With key "abc", posType 4 and subType 2 look up "abc-42", while posType 1 looks up
        // "abc-1".
        AdInfoList adResp = (AdInfoList) newMap
                .get((4 == posType) ? (key + "-" + posType + subType) : (key + "-" + posType));

        // For posType 4 the entry's iat must also equal subType; otherwise it counts as
        // unconfigured.
        if (adResp == null || (posType == 4 && adResp.getIat() != subType)) {
            // 如果没有配置
            if (adResp == null) {
                ILog.e("广告位没有配置：" + posType);
            } else {
                ILog.e("广告位没有配置：" + posType + ", " + adResp.getIat());
            }
            handleAdReqError(8, "没有广告配置");
            return;
        }

        long timestamp = System.currentTimeMillis();
        String oid = EncodeUtil.getOrderId(String.valueOf(timestamp));
        ILog.e("timestamp: " + timestamp);
        ILog.e("orderId: " + oid);
        handleAdInfo(adResp, timestamp, oid);
    }

    /**
     * For posType 4 the type and subtype are joined as digits and parsed, so 4 and 3 become 43; a
     * negative subType makes the parse throw.
     */
    private String getAdKey(Context context, int posType, int subType, int adSource) {
        if (2 == adSource) {
            return (4 == posType)
                    ? HXADConfig.getGadsKey(context, Integer.parseInt(posType + "" + subType))
                    : HXADConfig.getGadsKey(context, posType);
        } else if (adSource == 0) {
            return (4 == posType)
                    ? HXADConfig.getAicsKey(context, Integer.parseInt(posType + "" + subType))
                    : HXADConfig.getAicsKey(context, posType);
        } else {
            return (4 == posType)
                    ? HXADConfig.getNadsKey(context, Integer.parseInt(posType + "" + subType))
                    : HXADConfig.getNadsKey(context, posType);
        }
    }

}
