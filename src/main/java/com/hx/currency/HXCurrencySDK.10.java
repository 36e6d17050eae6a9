package com.hx.currency;

import android.content.Context;
import android.text.TextUtils;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.SeeDream4CommitReq;
import com.hx.currency.data.beauty.api.SeeDream4CommitResp;
import com.hx.currency.data.beauty.api.SeeDream4TaskReq;
import com.hx.currency.data.beauty.api.SeeDream4TaskResp;
import com.hx.currency.data.car.api.CarValuationSaveReq;
import com.hx.currency.data.car.api.CarViolateSaveReq;
import com.hx.currency.data.car.model.CarValuation;
import com.hx.currency.data.car.model.CarViolate;
import com.hx.currency.data.drama.api.DramaDataLogReq;
import com.hx.currency.data.drama.model.DramaLogInfo;
import com.hx.currency.data.gold.api.RedPackageLuckyNewReq;
import com.hx.currency.data.gold.api.RedPackageLuckyNewResp;
import com.hx.currency.data.gold.api.RedPackageWatchVideoReq;
import com.hx.currency.data.gold.api.SignReq;
import com.hx.currency.data.gold.api.SignResp;
import com.hx.currency.data.gold.api.TaskCompleteReq;
import com.hx.currency.data.gold.api.TaskCompleteResp;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.log.api.AppAdLogReq;
import com.hx.currency.data.log.api.AppEventLogReq;
import com.hx.currency.data.log.api.AppUsageLogReq;
import com.hx.currency.data.log.api.PressureClickReq;
import com.hx.currency.data.log.api.UserBehaviorReq;
import com.hx.currency.data.scanner.api.ScanReq;
import com.hx.currency.data.scanner.api.ScanResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.Utils;
import com.zt.encode.EncodeUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Client for the currency service. Each request method refreshes terminalInfo, stamps the request
 * with app code, magic data and user id, sends it, and stores the magic data the server returns.
 * Callers get the raw HTTP code and body through an optional listener, which may be null.
 */
public class HXCurrencySDK {
    private static boolean initialized;
    private String appCode;

    private Context context;
    private TerminalInfo terminalInfo;

    private BehaviorRecord behaviorRecord;

    public void redPackageLuckyNew(HttpUtil.HttpUtilCallback listener) {
        // initTerminalInfo must run before setTerminalInfo reads the field; reversing the two
        // lines would attach stale or null terminal info.
        initTerminalInfo(context);
        RedPackageLuckyNewReq req = new RedPackageLuckyNewReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendRedPackageLuckyNewReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                // Gold balance is taken from the response only when errorCode is 0, but magic data
                // is stored from any response that parses. If the body does not parse, nothing is
                // stored and the listener still gets onSuccess with the raw body.
                RedPackageLuckyNewResp resp =
                        JsonUtil.parseObject(response, RedPackageLuckyNewResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    // Stored even on a non-zero errorCode, so the next request carries the
                    // server's latest magic data.
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    public void redPackageWatchVideo(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RedPackageWatchVideoReq req = new RedPackageWatchVideoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendRedPackageWatchVideoReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                // The body is read only as BaseResp to pick up magic data. The listener parses the
                // full result from the raw response itself.
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * Same as the four-argument form with an empty account id and name.
     */
    public void redPackageWithdraw(int channelTypeId, HttpUtil.HttpUtilCallback listener) {
        withdrawRedPackage(channelTypeId, "", "", listener);
    }

    public void redPackageWithdraw(
            int channelTypeId, String accountID, String name, HttpUtil.HttpUtilCallback listener) {
        withdrawRedPackage(channelTypeId, accountID, name, listener);
    }

    public void reportUserBehavior(
            String userBehavior,
            String viewParams,
            int occurType,
            HttpUtil.HttpUtilCallback listener) {
        // The request can be built before initTerminalInfo because terminalInfo is only read after
        // init.
        UserBehaviorReq req = new UserBehaviorReq();
        initTerminalInfo(context);
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setUb(userBehavior);
        req.setVp(viewParams);
        req.setOt(occurType);

        HXCurrencyHttpUtil.sendUserBehaviorReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * orderNo is sent as given; carValuation is attached as the request body object.
     */
    public void saveCarValuation(
            CarValuation carValuation, String orderNo, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        CarValuationSaveReq req = new CarValuationSaveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setVo(carValuation);
        req.setOn(orderNo);

        HXCurrencyHttpUtil.sendCarValuationSaveReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    public void saveCarViolateInfos(
            CarViolate carViolate, String orderNo, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        CarViolateSaveReq req = new CarViolateSaveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setBrv(carViolate);
        req.setOn(orderNo);

        HXCurrencyHttpUtil.sendCarViolateSaveReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * imageBase and imageUrl are both sent as given. Neither is checked here, so the caller
     * decides which one to fill.
     */
    public void scan(String imageBase, String imageUrl, int scanType, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ScanReq req = new ScanReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setIb(imageBase);
        req.setIu(imageUrl);
        req.setSt(scanType);

        HXCurrencyHttpUtil.sendScanReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                ScanResp resp = JsonUtil.parseObject(response, ScanResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * imageUrlList is attached as given, so null or empty lists reach the server unchanged.
     */
    public void seeDream4Commit(
            List<String> imageUrlList, String prompt, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        SeeDream4CommitReq req = new SeeDream4CommitReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setIul(imageUrlList);
        req.setPrompt(prompt);

        HXCurrencyHttpUtil.sendSeeDream4CommitReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                SeeDream4CommitResp resp = JsonUtil.parseObject(response, SeeDream4CommitResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * taskId is the id to poll for a seeDream4Commit job; the result comes back in the raw
     * response.
     */
    public void seeDream4Task(String taskId, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ILog.e("seeDream4Task: " + terminalInfo.toString());

        SeeDream4TaskReq req = new SeeDream4TaskReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setTid(taskId);

        HXCurrencyHttpUtil.sendSeeDream4TaskReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                SeeDream4TaskResp resp = JsonUtil.parseObject(response, SeeDream4TaskResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * occurTime is passed through unchanged. ecpm is a double and errorCode a string, exactly as
     * the request setters take them.
     */
    public void sendAppAdLog(int slotId, int platformId, String positionId, double ecpm, int action,
                             int hitLevel, String orderId, String errorCode, String requestId, long occurTime, HttpUtil.HttpUtilCallback listener) {

        // Unlike the other requests, terminalInfo is not put on this request here; only the
        // QaToken branch changes it before sending.
        initTerminalInfo(context);
        final AppAdLogReq req = new AppAdLogReq();
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setSkid(slotId);
        req.setAdps(platformId);
        req.setApid(positionId);
        req.setEcpm(ecpm);
        req.setAct(action);
        req.setOrid(orderId);
        req.setErce(errorCode);
        req.setRi(requestId);
        req.setHl(hitLevel);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setOt(occurTime);

        // 动作为2或7时，需要先获取QaToken
        if (action == 2 || action == 7) {
            getQaToken(new HttpUtil.HttpUtilCallback() {
                @Override
                public void onSuccess(int httpCode, String response) {
                    // 生成sd
                    long ts = System.currentTimeMillis();
                    final String uuid = UUID.randomUUID().toString();
                    terminalInfo.setTs(ts);
                    terminalInfo.setUuid(uuid);
                    terminalInfo.setDf(getCachedAppCode());
                    // Any empty input gives an empty sd instead of calling the encoder, so the log
                    // is still sent, just without a signature.
                    if (TextUtils.isEmpty(getAppCode()) || TextUtils.isEmpty(getUserId())
                            || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(getCachedAppCode())) {
                        terminalInfo.setSd("");
                    } else {
                        try {
                            // ts + "" is the decimal millisecond count, e.g. 1700000000000 becomes
                            // "1700000000000", and that exact text is what gets encoded.
                            String sd = EncodeUtil.getEncodeString(getAppCode(), getUserId(),
                                    ts + "", uuid, orderId, getCachedAppCode());
                            terminalInfo.setSd(sd);
                        } catch (Throwable e) {
                            terminalInfo.setSd("");
                            e.printStackTrace();
                        }
                    }
                    sendAppAdLog2(req, listener);
                }

                @Override
                public void onFailed(int httpCode, Throwable cause) {
                    // A failed token fetch does not drop the log. It is sent without the ts, uuid,
                    // df and sd values set above.
                    sendAppAdLog2(req, listener);
                }
            });
        } else {
            sendAppAdLog2(req, listener);
        }
    }

    public void sendAppEventLog(String eventTypeId, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        AppEventLogReq req = new AppEventLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setEtid(eventTypeId);

        HXCurrencyHttpUtil.sendAppEventLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    public void sendAppUsageLog(
            String beginTime, String endTime, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        AppUsageLogReq req = new AppUsageLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setBte(beginTime);
        req.setEte(endTime);

        HXCurrencyHttpUtil.sendAppUsageLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * dramaLogInfo must not be null; its fields are read straight away with no check.
     */
    public void sendDramaDataLog(final DramaLogInfo dramaLogInfo, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        DramaDataLogReq req = new DramaDataLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setAct(dramaLogInfo.getAct());
        req.setAcv(dramaLogInfo.getAcv());
        req.setDpid(dramaLogInfo.getDpid());
        req.setDid(dramaLogInfo.getDid());
        req.setDn(dramaLogInfo.getDn());
        req.setDix(dramaLogInfo.getDix());
        req.setDit(dramaLogInfo.getDit());

        HXCurrencyHttpUtil.sendDramaDataLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * downTime and upTime are passed through as given. Any unit or ordering between them is the
     * caller's to keep.
     */
    public void sendPressureClick(
            long downTime, long upTime, String downRect, String downPoint,
            HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        PressureClickReq req = new PressureClickReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setDt(downTime);
        req.setUt(upTime);
        req.setDr(downRect);
        req.setDp(downPoint);

        HXCurrencyHttpUtil.sendPressureClickReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    //保存当前日期
    public void setCurDate(Date date) {
        // With no preferences available the call silently does nothing.
        if (getPrefs() == null) {
            return;
        }
        // The date is stored as text in the MEDIUM style of the China locale. Any code that
        // compares against "today" must format its dates the same way, or equal days will not
        // match.
        getPrefs().edit().putString("today", DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.CHINA).format(date)).apply();
    }

    //设置免费次数
    public void setFreeTimes(int freeTimes) {
        // With no preferences available the count is not saved and no error is raised.
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("free-times", freeTimes).apply();
    }

    /**
     * 保存GroMore渠道ID
     */
    public void setGroMoreCh_ID(String GroMoreCh_ID) {
        // context must already be set. The application context is used so that no shorter-lived
        // context is held by the storage call.
        Utils.setString(context.getApplicationContext(), "YV92X2NoGromore", GroMoreCh_ID);
    }

    /**
     * Sign-in updates the gold balance only when errorCode is 0; magic data is refreshed either
     * way.
     */
    public void sign(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        SignReq req = new SignReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendSignReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                SignResp resp = JsonUtil.parseObject(response, SignResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

    /**
     * All three ids are sent as plain ints with no range check. The gold balance is replaced only
     * on errorCode 0.
     */
    public void taskComplete(
            int taskId, int taskType, int rewardGroup, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        TaskCompleteReq req = new TaskCompleteReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setTid(taskId);
        req.setTt(taskType);
        req.setRg(rewardGroup);

        HXCurrencyHttpUtil.sendTaskCompleteReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int httpCode, String response) {
                TaskCompleteResp resp = JsonUtil.parseObject(response, TaskCompleteResp.class);
                if (resp != null) {
                    // Gold is updated before magic data, but both come from the same parsed
                    // response, so their order does not change the result.
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(httpCode, response);
                }
            }

            @Override
            public void onFailed(int httpCode, Throwable cause) {
                if (listener != null) {
                    listener.onFailed(httpCode, cause);
                }
            }
        });
    }

}
