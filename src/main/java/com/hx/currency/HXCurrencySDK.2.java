package com.hx.currency;

import android.content.Context;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.EmojiEditReq;
import com.hx.currency.data.beauty.api.EmojiEditResp;
import com.hx.currency.data.beauty.api.EmoticonEditReq;
import com.hx.currency.data.beauty.api.FaceAgeReq;
import com.hx.currency.data.beauty.api.FaceAgeResp;
import com.hx.currency.data.beauty.api.FaceAnimeReq;
import com.hx.currency.data.beauty.api.FaceAnimeResp;
import com.hx.currency.data.beauty.api.FaceChangeReq;
import com.hx.currency.data.beauty.api.FaceChangeResp;
import com.hx.currency.data.beauty.api.FaceEffectReq;
import com.hx.currency.data.beauty.api.FaceEffectResp;
import com.hx.currency.data.beauty.api.FacePrettyReq;
import com.hx.currency.data.beauty.api.FacePrettyResp;
import com.hx.currency.data.car.api.CarInfoReq;
import com.hx.currency.data.car.api.CarInfoResp;
import com.hx.currency.data.car.api.CarPayReq;
import com.hx.currency.data.car.api.CarPayResp;
import com.hx.currency.data.car.api.CarValuationDeleteReq;
import com.hx.currency.data.gold.api.AlipayConfigReq;
import com.hx.currency.data.gold.api.AlipayConfigResp;
import com.hx.currency.data.gold.api.DoubleReward2Req;
import com.hx.currency.data.gold.api.DoubleReward2Resp;
import com.hx.currency.data.gold.api.DoubleRewardReq;
import com.hx.currency.data.gold.api.DoubleRewardResp;
import com.hx.currency.data.gold.api.ExchangeReq;
import com.hx.currency.data.gold.api.ExchangeResp;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.log.api.AdWeightReq;
import com.hx.currency.data.log.api.AdWeightResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import java.util.List;

/**
 * Entry point for the currency, beauty, car and ad-weight requests. Every request method follows
 * the same order: refresh terminal info, fill the shared fields (terminal info, ac, mda, uid), add
 * the call's own fields, and send. On success, a parsed response's mda is stored before the
 * caller's listener is called. A null listener is allowed in every method.
 */
public class HXCurrencySDK {

    /**
     * The context is passed to initTerminalInfo before every request.
     */
    private Context context;
    /**
     * While config is null, getAppCode and getBdToken fall back to empty strings.
     */
    private CurrencyConfig config;
    private TerminalInfo terminalInfo;
    private BehaviorRecord behaviorRecord;

    /**
     * 车辆服务支付
     */
    public void carPay(int cid,
                       String tk,
                       int pte,
                       String lpe,
                       String cio,
                       String ct,
                       String cfn,
                       String cen,
                       String flt,
                       String la,
                       String dm,
                       int tt,
                       HttpUtil.HttpUtilCallback listener) {
        // initTerminalInfo runs on every call, before terminalInfo is attached. The request
        // therefore carries whatever it yields at that moment, not a value fixed at setup.
        initTerminalInfo(context);
        CarPayReq req = new CarPayReq();
        req.setTerminalInfo(terminalInfo);
        // ac, mda and uid are read at send time, so each request picks up the latest stored mda
        // and user id.
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setCid(cid);
        req.setTk(tk);
        req.setPte(pte);
        req.setLpe(lpe);
        req.setCio(cio);
        req.setCt(ct);
        req.setCfn(cfn);
        req.setCen(cen);
        req.setFlt(flt);
        req.setLa(la);
        req.setDm(dm);
        req.setTt(tt);

        HXCurrencyHttpUtil.sendCarPayReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                CarPayResp resp = JsonUtil.parseObject(s, CarPayResp.class);
                if (resp != null) {
                    // The mda returned by the server replaces the stored one before the caller's
                    // listener runs. A request the listener starts from its callback therefore
                    // sends the new value. If the body does not parse, the old value stays.
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    // The listener receives the raw response body and status, not the parsed
                    // object. The caller has to parse it again to read any fields.
                    listener.onSuccess(i, s);
                }
            }

            // A failed call only forwards the error. The stored mda is left as it was.
            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 清除用户ID
     */
    public void clearUserId() {
        // logout() runs before the user id is blanked, so whatever it does still sees the old id.
        logout();
        setUserId("");
    }

    /**
     * 删除指定的车辆估值
     */
    public void deleteCarValuation(List<Integer> cid, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        CarValuationDeleteReq req = new CarValuationDeleteReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setCid(cid);

        HXCurrencyHttpUtil.sendCarValuationDeleteReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                BaseResp resp = JsonUtil.parseObject(s, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 双倍领取接口
     */
    public void doubleReward(int sc,
                             int gd,
                             double ca,
                             int ppid,
                             int tid,
                             HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        DoubleRewardReq req = new DoubleRewardReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setSc(sc);
        req.setGd(gd);

        // Only some sc values carry an extra field: 2 or 3 send tid, 6 sends ca and 7 sends ppid.
        // For any other sc, tid, ca and ppid are ignored. For example, sc = 6 with tid = 5 sends
        // ca but not tid.
        if(sc == 2 || sc == 3) {
            req.setTid(tid);
        }

        if(sc == 6) {
            req.setCa(ca);
        }

        if(sc == 7) {
            req.setPpid(ppid);
        }

        HXCurrencyHttpUtil.sendDoubleRewardReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                DoubleRewardResp resp = JsonUtil.parseObject(s, DoubleRewardResp.class);
                if (resp != null) {
                    // The stored gold number changes only when the error code is 0. The mda value
                    // below is stored whatever the error code is, so a rejected request still
                    // moves the mda value forward.
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 双倍领取接口
     */
    public void doubleReward2(int sc,
                             int gd,
                             double ca,
                             int ppid,
                             int tid,
                             String oid,
                             HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        DoubleReward2Req req = new DoubleReward2Req();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setSc(sc);
        req.setGd(gd);

        // The same sc rules as doubleReward apply here: 2 or 3 send tid, 6 sends ca, 7 sends ppid,
        // and any other value sends none of them.
        if(sc == 2 || sc == 3) {
            req.setTid(tid);
        }

        if(sc == 6) {
            req.setCa(ca);
        }

        if(sc == 7) {
            req.setPpid(ppid);
        }

        // Unlike the sc-dependent fields, oid is set for every sc value.
        req.setOid(oid);

        HXCurrencyHttpUtil.sendDoubleReward2Req(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                DoubleReward2Resp resp = JsonUtil.parseObject(s, DoubleReward2Resp.class);
                if (resp != null) {
                    // The gold number is updated only on error code 0, while mda is stored for any
                    // parsed response.
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 表情编辑
     */
    public void emojiEdit(String ib, int sc, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        EmojiEditReq req = new EmojiEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setSc(sc);

        HXCurrencyHttpUtil.sendEmojiEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                EmojiEditResp resp = JsonUtil.parseObject(s, EmojiEditResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 表情包编辑
     */
    public void emoticonEdit(List<String> ibl, List<String> iul, String te, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        EmoticonEditReq req = new EmoticonEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setTe(te);

        HXCurrencyHttpUtil.sendEmoticonEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                // The response is parsed as EmojiEditResp, and only its mda is read here.
                EmojiEditResp resp = JsonUtil.parseObject(s, EmojiEditResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 兑换接口
     */
    public void exchange(int gid, String cn, String cp, String ca, String cr, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ExchangeReq req = new ExchangeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setGid(gid);

        // cn, cp, ca and cr must not be null, because isEmpty() on null throws
        // NullPointerException before any request is sent. An empty string leaves that field unset
        // on the request instead of sending it empty.
        if (!cn.isEmpty()) {
            req.setCn(cn);
        }

        if (!cp.isEmpty()) {
            req.setCp(cp);
        }

        if (!ca.isEmpty()) {
            req.setCa(ca);
        }

        if (!cr.isEmpty()) {
            req.setCr(cr);
        }

        HXCurrencyHttpUtil.sendExchangeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                ExchangeResp resp = JsonUtil.parseObject(s, ExchangeResp.class);
                if(resp != null) {
                    // The gold number is taken from the response only when the error code is 0.
                    // The mda value is stored even when the exchange fails.
                    if(resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }

                if(listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if(listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 人物年龄
     */
    public void faceAge(String ib, String iu, List<String> ail, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        FaceAgeReq req = new FaceAgeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setAil(ail);

        HXCurrencyHttpUtil.sendFaceAgeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                FaceAgeResp resp = JsonUtil.parseObject(s, FaceAgeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 动画风格化
     */
    public void faceAnime(String ib, String iu, String dge, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        FaceAnimeReq req = new FaceAnimeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setDge(dge);

        HXCurrencyHttpUtil.sendFaceAnimeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                FaceAnimeResp resp = JsonUtil.parseObject(s, FaceAnimeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 人物换脸
     */
    public void faceChange(List<String> ibl, List<String> iul, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        FaceChangeReq req = new FaceChangeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);

        HXCurrencyHttpUtil.sendFaceChangeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                FaceChangeResp resp = JsonUtil.parseObject(s, FaceChangeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 人物特效化
     */
    public void faceEffect(String ib, String iu, String type, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        FaceEffectReq req = new FaceEffectReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setType(type);

        HXCurrencyHttpUtil.sendFaceEffectReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                FaceEffectResp resp = JsonUtil.parseObject(s, FaceEffectResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 美颜服务
     */
    public void facePretty(String ib, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        FacePrettyReq req = new FacePrettyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);

        HXCurrencyHttpUtil.sendFacePrettyReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                FacePrettyResp resp = JsonUtil.parseObject(s, FacePrettyResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 广告权重
     */
    public void getAdWeight(double em, String as, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        AdWeightReq req = new AdWeightReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // em and as are forwarded as given. Only mda is read back from the response.
        req.setEm(em);
        req.setAs(as);

        HXCurrencyHttpUtil.sendAdWeightReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                AdWeightResp resp = JsonUtil.parseObject(s, AdWeightResp.class);

                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    /**
     * 支付宝配置
     */
    public void getAlipayConfig(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        AlipayConfigReq req = new AlipayConfigReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        // This request sends only the shared fields. Nothing else is added.
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendAlipayConfigReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                AlipayConfigResp resp = JsonUtil.parseObject(s, AlipayConfigResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

    public String getAppCode() {
        // When config is null this returns an empty string instead of throwing, so requests built
        // before config is set send an empty ac.
        return config == null ? "" : config.getAppCode();
    }

    /**
     * 百度Token
     */
    public String getBdToken() {
        // When config is null this returns an empty string instead of throwing.
        return config == null ? "" : config.getBdToken();
    }

    public BehaviorRecord getBehaviorRecord() {
        // This returns the stored reference itself, so changes made through it affect this
        // instance.
        return behaviorRecord;
    }

    /**
     * 获取车辆信息
     */
    public void getCarInfo(int cid, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        CarInfoReq req = new CarInfoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The cid argument is sent in the pnm field of the request.
        req.setPnm(cid);

        HXCurrencyHttpUtil.sendCarInfoReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int i, String s) {
                CarInfoResp resp = JsonUtil.parseObject(s, CarInfoResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }

                if (listener != null) {
                    listener.onSuccess(i, s);
                }
            }

            @Override
            public void onFailed(int i, Throwable throwable) {

                if (listener != null) {
                    listener.onFailed(i, throwable);
                }
            }
        });
    }

}
