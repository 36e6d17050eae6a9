package com.hx.currency;

import android.content.Context;
import android.content.SharedPreferences;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.gold.api.RechargeResultReq;
import com.hx.currency.data.gold.api.RechargeResultResp;
import com.hx.currency.data.gold.api.RedPackageRecordReq;
import com.hx.currency.data.gold.api.RedPackageRecordResp;
import com.hx.currency.data.gold.api.RedPackageRoundsReq;
import com.hx.currency.data.gold.api.RedPackageRoundsResp;
import com.hx.currency.data.gold.api.SignConfigReq;
import com.hx.currency.data.gold.api.SignConfigResp;
import com.hx.currency.data.gold.api.StoreReq;
import com.hx.currency.data.gold.api.StoreResp;
import com.hx.currency.data.gold.api.TaskConfigReq;
import com.hx.currency.data.gold.api.TaskConfigResp;
import com.hx.currency.data.gold.api.TokenReq;
import com.hx.currency.data.gold.api.TokenResp;
import com.hx.currency.data.gold.api.UnionVipConfigReq;
import com.hx.currency.data.gold.api.UnionVipConfigResp;
import com.hx.currency.data.gold.api.VerifyCodeReq;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.gold.model.UserInfo;
import com.hx.currency.data.oss.api.StsReq;
import com.hx.currency.data.oss.api.StsResp;
import com.hx.currency.data.task.api.XSRechargeConfigReq;
import com.hx.currency.data.task.api.XSRechargeConfigResp;
import com.hx.currency.data.task.api.XSRechargeResultReq;
import com.hx.currency.data.task.api.XSRechargeResultResp;
import com.hx.currency.data.trygame.api.TGCurrentIncomeReq;
import com.hx.currency.data.trygame.api.TGCurrentIncomeResp;
import com.hx.currency.data.trygame.api.TGIncomeRecordReq;
import com.hx.currency.data.trygame.api.TGIncomeRecordResp;
import com.hx.currency.data.trygame.api.TGRemainIncomeReq;
import com.hx.currency.data.trygame.api.TGRemainIncomeResp;
import com.hx.currency.data.wallpaper.api.WallpaperReq;
import com.hx.currency.data.wallpaper.api.WallpaperResp;
import com.hx.currency.utils.DeviceInfoUtil;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;

/**
 * Client for the currency backend. Every request carries the app code, the terminal info and the
 * current magic data, and most also carry the stored user id. Callers always get the raw response
 * string. Parsing here only picks out fields the SDK keeps for itself.
 */
public class HXCurrencySDK {
    private String appCode;
    private Context context;
    private TerminalInfo terminalInfo;
    private BehaviorRecord behaviorRecord;
    private SharedPreferences prefs;
    private static boolean initialized =false;

    /**
     * Queries the result of a recharge order. This is the only call that changes stored VIP state,
     * and only when the server reports error code 0.
     */
    public void getRechargeResult(String orderRef, int payType, String orderNo, int hp, HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        RechargeResultReq req = new RechargeResultReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setOr(orderRef);
        req.setPte(payType);
        req.setOn(orderNo);
        req.setHp(hp);
        // Magic data is replaced from every parsed response, whatever its error code. VIP fields
        // are written only on success, so a rejected order leaves the previous VIP state in place.
        HXCurrencyHttpUtil.sendRechargeResultReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // If the body does not parse, nothing is stored, but the caller's onSuccess still
                // runs with the unparsed body.
                RechargeResultResp resp = JsonUtil.parseObject(response, RechargeResultResp.class);
                if(resp != null) {
                    if(resp.getErrorCode() ==0){
                        // The VIP flag and its expiry are written together, so getUserInfo never
                        // pairs a new flag with an old expiry from this path.
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                    }
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Like the other config and record queries, this keeps only the returned magic data.
     * Interpreting the body is left to the caller.
     */
    public void getRedPackageRecord(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        RedPackageRecordReq req = new RedPackageRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendRedPackageRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                RedPackageRecordResp resp = JsonUtil.parseObject(response, RedPackageRecordResp.class);
                if(resp != null) {
                    // The magic data sent by the next request is whatever the most recent parsed
                    // response returned. Two requests started before either replies send the same
                    // value, and the reply that arrives last decides what is stored.
                    setMagicData(resp.getMda());
                }
                // A null callback is allowed. The magic data is still updated.
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getRedPackageRounds(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        RedPackageRoundsReq req = new RedPackageRoundsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendRedPackageRoundsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                RedPackageRoundsResp resp = JsonUtil.parseObject(response, RedPackageRoundsResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getSignConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        SignConfigReq req = new SignConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendSignConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                SignConfigResp resp = JsonUtil.parseObject(response, SignConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Unlike most calls, this request carries no user id, so it can be made before a user is
     * stored.
     */
    public void getStoreConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        StoreReq req = new StoreReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        HXCurrencyHttpUtil.sendStoreReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                StoreResp resp = JsonUtil.parseObject(response, StoreResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * The returned token is not kept. Only the magic data is stored, and the caller reads the
     * token from the raw response.
     */
    public void getStsToken(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        StsReq req = new StsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendStsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                StsResp resp = JsonUtil.parseObject(response, StsResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getTGCurrentIncome(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TGCurrentIncomeReq req = new TGCurrentIncomeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTGCurrentIncomeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TGCurrentIncomeResp resp = JsonUtil.parseObject(response, TGCurrentIncomeResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getTGIncomeRecord(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TGIncomeRecordReq req = new TGIncomeRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTGIncomeRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TGIncomeRecordResp resp = JsonUtil.parseObject(response, TGIncomeRecordResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getTGRemainIncome(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TGRemainIncomeReq req = new TGRemainIncomeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTGRemainIncomeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TGRemainIncomeResp resp = JsonUtil.parseObject(response, TGRemainIncomeResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getTaskConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TaskConfigReq req = new TaskConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendTaskConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TaskConfigResp resp = JsonUtil.parseObject(response, TaskConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Built once and cached. The context is used only on the first call, and later calls return
     * the cached object whatever context is passed.
     */
    public TerminalInfo getTerminalInfo(Context context) {
        if (terminalInfo == null) {
            terminalInfo = DeviceInfoUtil.getTerminalInfo(context);
        }
        return terminalInfo;
    }

    /**
     * No user id is sent, matching the store and verify code requests.
     */
    public void getToken(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        TokenReq req = new TokenReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        HXCurrencyHttpUtil.sendTokenReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                TokenResp resp = JsonUtil.parseObject(response, TokenResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getUnionVipConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        UnionVipConfigReq req = new UnionVipConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendUnionVipConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                UnionVipConfigResp resp = JsonUtil.parseObject(response, UnionVipConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Returns an empty string, never null, when there are no prefs or no stored id. Requests then
     * go out with an empty uid rather than failing.
     */
    public String getUserId() {
        if(getPrefs() == null) {
            return "";
        } else {
            return getPrefs().getString("user_id", "");
        }
    }

    /**
     * Builds a snapshot from stored values only and makes no network call. Each getter has its own
     * default when nothing is stored.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(getUserId());
        userInfo.setNickName(getNickName());
        userInfo.setWxNickName(getWxNickName());
        userInfo.setHeadImgUrl(getHeadImage());
        userInfo.setGender(getGender());
        userInfo.setBirthday(getBirthday());
        userInfo.setPhone(getUserPhone());
        userInfo.setOpenId(getOpenId());
        userInfo.setGoldNumber(getGoldNumber());
        userInfo.setUserType(getUserType());
        userInfo.setTodayState(getTodayState());
        userInfo.setVip(getVip());
        userInfo.setVipValid(getVipValid());
        userInfo.setRedPackageOpen(getRPOpen());
        userInfo.setRedPackageAmount(getRPAmount());
        return userInfo;
    }

    /**
     * Returns 0 when there are no prefs or no stored value.
     */
    public int getUserType() {
        if(getPrefs() == null) {
            return 0;
        } else {
            return getPrefs().getInt("user_type", 0);
        }
    }

    /**
     * The phone number is sent as given, with no check here. The response is parsed only as
     * BaseResp, which is enough to read the magic data.
     */
    public void getVerifyCode(String phone, HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        VerifyCodeReq req = new VerifyCodeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setPhone(phone);
        HXCurrencyHttpUtil.sendVerifyCodeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                BaseResp resp = JsonUtil.parseObject(response, BaseResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    /**
     * Returns 0 when there are no prefs or no stored value. Only a successful getRechargeResult
     * changes the stored value from this class.
     */
    public int getVip() {
        if(getPrefs() == null) {
            return 0;
        } else {
            return getPrefs().getInt("is_vip", 0);
        }
    }

    /**
     * The range type, page index and page size are passed through unchecked. Their meaning and
     * valid range are set by the server.
     */
    public void getWallpapers(int rangeType, int pageIndex, int pageSize, HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        WallpaperReq req = new WallpaperReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRt(rangeType);
        req.setPi(pageIndex);
        req.setPse(pageSize);
        HXCurrencyHttpUtil.sendWallpaperReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                WallpaperResp resp = JsonUtil.parseObject(response, WallpaperResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    public void getXSRechargeConfig(HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        XSRechargeConfigReq req = new XSRechargeConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendXSRechargeConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                XSRechargeConfigResp resp = JsonUtil.parseObject(response, XSRechargeConfigResp.class);
                if(resp != null) {
                    setMagicData(resp.getMda());
                }
                if(callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }

    //先取得令牌，再用它查询充值结果
    public void getXSRechargeResult(String orderNo, String payType, HttpUtil.HttpUtilCallback callback) {
        // The result request is built inside the token callback rather than up front. Its terminal
        // info, magic data and user id are therefore read after the token reply, not when this
        // method was called.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                initTerminalInfo(context);
                XSRechargeResultReq req = new XSRechargeResultReq();
                req.setTerminalInfo(terminalInfo);
                req.setAc(getAppCode());
                req.setMda(getMagicData());
                req.setUid(getUserId());
                // The outer response is the token reply, and it is used only here. The inner
                // callback's response parameter shadows it and holds the recharge result.
                req.setDf(parseXSToken(response));
                req.setOno(orderNo);
                req.setPt(payType);
                // Only the recharge result response is forwarded to the caller's onSuccess. The
                // token response never reaches it.
                HXCurrencyHttpUtil.sendXSRechargeResultReq(req, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        XSRechargeResultResp resp = JsonUtil.parseObject(response, XSRechargeResultResp.class);
                        if(resp != null) {
                            setMagicData(resp.getMda());
                        }
                        if(callback != null) {
                            callback.onSuccess(statusCode, response);
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, Throwable tr) {
                        if(callback != null) {
                            callback.onFailed(statusCode, tr);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int statusCode, Throwable tr) {
                if(callback != null) {
                    callback.onFailed(statusCode, tr);
                }
            }
        });
    }
}
