package com.hx.currency;

import android.content.Context;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.OldPhotoRepairReq;
import com.hx.currency.data.beauty.api.OldPhotoRepairResp;
import com.hx.currency.data.beauty.api.PaintClearReq;
import com.hx.currency.data.beauty.api.PaintClearResp;
import com.hx.currency.data.gold.api.LuckyExchangeReq;
import com.hx.currency.data.gold.api.ModifyInformationReq;
import com.hx.currency.data.gold.api.ModifyInformationResp;
import com.hx.currency.data.gold.api.OpenRedPackageReq;
import com.hx.currency.data.gold.api.OpenRedPackageResp;
import com.hx.currency.data.pdd.api.PddRedGetAmountReq;
import com.hx.currency.data.pdd.api.PddRedGetAmountResp;
import com.hx.currency.data.pdd.api.PddRedWithdrawalReq;
import com.hx.currency.data.push.PushConversionReq;
import com.hx.currency.data.push.PushDeviceTokenReq;
import com.hx.currency.data.qa.api.QAAddHpReq;
import com.hx.currency.data.qa.api.QAAddHpResp;
import com.hx.currency.data.qa.api.QAAnswerReportReq;
import com.hx.currency.data.qa.api.QAAnswerReportResp;
import com.hx.currency.data.qa.api.QAAnswerStatisticsReq;
import com.hx.currency.data.qa.api.QAAnswerStatisticsResp;
import com.hx.currency.data.qa.api.QABoxExchangeReq;
import com.hx.currency.data.qa.api.QABoxExchangeResp;
import com.hx.currency.data.qa.api.QAClassifyReceiveReq;
import com.hx.currency.data.qa.api.QADoubleRewardReq;
import com.hx.currency.data.qa.api.QADoubleRewardResp;
import com.hx.currency.data.qa.api.QAIncomeReq;
import com.hx.currency.data.qa.api.QAIncomeResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import java.util.List;

/**
 * Client-side wrapper for the currency server calls. Every public method builds a request carrying
 * the terminal info, app code, magic data and user id, sends it asynchronously, and stores the
 * magic data returned in the response so the next request sends it back.
 */
public class HXCurrencySDK {
    /**
     * Passed to initTerminalInfo at the start of every request, so it must be set before any
     * method here is called.
     */
    private Context context;

    /**
     * One shared instance attached to every request. It is refreshed by initTerminalInfo at the
     * start of each call, not built per request.
     */
    private TerminalInfo terminalInfo;

    // Zero ids and empty strings are left out of the request.
    public void luckyExchange(int rid, int pid, String cn, String cp, String ca, String cr, final HttpUtil.HttpUtilCallback listener) {
        // Must run before the request is built, because the next step reads the terminalInfo
        // field.
        initTerminalInfo(context);

        LuckyExchangeReq request = new LuckyExchangeReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        // The magic data sent is whatever the last parsed response stored. Two calls in flight
        // both send the same value, and whichever response arrives last decides what is stored.
        request.setMda(getMagicData());
        request.setUid(getUserId());
        if (rid != 0) {
            request.setRid(rid);
        }
        if (pid != 0) {
            request.setPid(pid);
        }
        // cn, cp, ca and cr must be non-null, since isEmpty is called on each one. Pass an empty
        // string to leave a field out.
        if (!cn.isEmpty()) {
            request.setCn(cn);
        }
        if (!cp.isEmpty()) {
            request.setCp(cp);
        }
        if (!ca.isEmpty()) {
            request.setCa(ca);
        }
        if (!cr.isEmpty()) {
            request.setCr(cr);
        }

        // The listener may be null. Both outcomes are then handled silently, apart from the magic
        // data update on success.
        HXCurrencyHttpUtil.sendLuckyExchangeReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                // The body is parsed only to pick up the magic data. The listener still receives
                // the raw body string, not this object.
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    // If the body does not parse, resp is null and the stored magic data is left
                    // unchanged. The listener is still told the call succeeded.
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    // Zero gender and empty strings are left out of the request; stored profile is updated on success.
    public void modifyInformation(String wnn, String hiu, int gd, String bd, final HttpUtil.HttpUtilCallback listener) {
        // Same ordering rule as every other call: terminal info is initialised before the request
        // reads the field.
        initTerminalInfo(context);

        ModifyInformationReq request = new ModifyInformationReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());
        // wnn, hiu and bd must be non-null because isEmpty is called on them. An empty string or a
        // zero gd means "leave unchanged in the request".
        if (!wnn.isEmpty()) {
            request.setWnn(wnn);
        }
        if (!hiu.isEmpty()) {
            request.setHiu(hiu);
        }
        if (gd != 0) {
            request.setGd(gd);
        }
        if (!bd.isEmpty()) {
            request.setBd(bd);
        }

        HXCurrencyHttpUtil.sendModifyInformationReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                // The parsed response is used both for the profile fields and for the magic data.
                ModifyInformationResp resp = JsonUtil.parseObject(body, ModifyInformationResp.class);
                if (resp != null) {
                    // The stored profile is overwritten only when errorCode is 0. The values come
                    // from the response, not from the arguments, so a field left out of the
                    // request takes whatever the server returns for it.
                    if (resp.getErrorCode() == 0) {
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                    }
                    // Runs regardless of errorCode. A rejected update still replaces the stored
                    // magic data.
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void oldPhotoRepair(List<String> imageList, String ic, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        OldPhotoRepairReq request = new OldPhotoRepairReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());
        // Both values are set as given, with no empty or null filtering, unlike luckyExchange and
        // modifyInformation.
        request.setLib(imageList);
        request.setIc(ic);

        HXCurrencyHttpUtil.sendOldPhotoRepairReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                OldPhotoRepairResp resp = JsonUtil.parseObject(body, OldPhotoRepairResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Sends only the common fields. The response is parsed just to store its magic data.
     */
    public void openRedPackage(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        OpenRedPackageReq request = new OpenRedPackageReq();
        request.setTerminalInfo(terminalInfo);
        request.setAc(getAppCode());
        request.setMda(getMagicData());
        request.setUid(getUserId());

        HXCurrencyHttpUtil.sendOpenRedPackageReq(request, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                OpenRedPackageResp resp = JsonUtil.parseObject(body, OpenRedPackageResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void paintClear(List<String> beforeList, List<String> afterList, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PaintClearReq req = new PaintClearReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The two lists are sent as separate fields, ibl and iul. Passing them in the wrong order
        // swaps them in the request.
        req.setIbl(beforeList);
        req.setIul(afterList);

        HXCurrencyHttpUtil.sendPaintClearReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                PaintClearResp resp = JsonUtil.parseObject(body, PaintClearResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void pddRedGetAmount(int rid, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PddRedGetAmountReq req = new PddRedGetAmountReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // rid is always sent, including 0. There is no omission rule here, unlike luckyExchange.
        req.setRid(rid);

        HXCurrencyHttpUtil.sendPddRedGetAmountReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                PddRedGetAmountResp resp = JsonUtil.parseObject(body, PddRedGetAmountResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void pddRedWithdrawal(int rid, String un, String pn, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PddRedWithdrawalReq req = new PddRedWithdrawalReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // All three fields are sent unconditionally. Null strings are passed straight into the
        // request.
        req.setRid(rid);
        req.setUn(un);
        req.setPn(pn);

        HXCurrencyHttpUtil.sendPddRedWithdrawalReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                // Parsed as BaseResp because only the magic data is read from it.
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void pushConversion(String mid, int ct, double au, String tk, String bt, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PushConversionReq req = new PushConversionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // Every argument is copied into the request unconditionally, including a zero ct or au.
        req.setMid(mid);
        req.setCt(ct);
        req.setAu(au);
        req.setBt(bt);
        req.setTk(tk);

        HXCurrencyHttpUtil.sendPushConversionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void pushDeviceToken(int pt, String tk, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        PushDeviceTokenReq req = new PushDeviceTokenReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // pt and tk are sent as given, with no filtering for zero or empty values.
        req.setPt(pt);
        req.setTk(tk);

        HXCurrencyHttpUtil.sendPushDeviceTokenReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaAddHp(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        // Sends only the common fields, like openRedPackage and qaBoxExchangeReq.
        QAAddHpReq req = new QAAddHpReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAAddHpReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAAddHpResp resp = JsonUtil.parseObject(body, QAAddHpResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaAnswerReportReq(int ir, int arte, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAAnswerReportReq req = new QAAnswerReportReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // ir and arte are forwarded unchanged. qaAnswerStatisticsReq sends the same pair to a
        // different endpoint.
        req.setIr(ir);
        req.setArte(arte);

        HXCurrencyHttpUtil.sendQAAnswerReportReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAAnswerReportResp resp = JsonUtil.parseObject(body, QAAnswerReportResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaAnswerStatisticsReq(int ir, int arte, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAAnswerStatisticsReq req = new QAAnswerStatisticsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // Same arguments as qaAnswerReportReq. Only the request and response types differ.
        req.setIr(ir);
        req.setArte(arte);

        HXCurrencyHttpUtil.sendQAAnswerStatisticsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAAnswerStatisticsResp resp = JsonUtil.parseObject(body, QAAnswerStatisticsResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaBoxExchangeReq(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        // Sends only the common fields. The parsed response is used just for its magic data.
        QABoxExchangeReq req = new QABoxExchangeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendQABoxExchangeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QABoxExchangeResp resp = JsonUtil.parseObject(body, QABoxExchangeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaClassifyReceive(int vid, double wa, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAClassifyReceiveReq req = new QAClassifyReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setVid(vid);
        req.setWa(wa);
        // This call and qaIncomeReq are the only ones that also attach getParams and getBdToken,
        // read fresh on each call.
        req.setPs(getParams());
        req.setBdid(getBdToken());

        HXCurrencyHttpUtil.sendQAClassifyReceiveReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaDoubleRewardReq(
            int sc,
            int pid, int ot,
            double rat, double ep, String oid, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QADoubleRewardReq req = new QADoubleRewardReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // All six arguments are sent unconditionally, including zeros and a null oid.
        req.setSc(sc);
        req.setPid(pid);
        req.setOt(ot);
        req.setRat(rat);
        req.setEp(ep);
        req.setOid(oid);

        HXCurrencyHttpUtil.sendQADoubleRewardReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QADoubleRewardResp resp = JsonUtil.parseObject(body, QADoubleRewardResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    public void qaIncomeReq(int iid, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        QAIncomeReq req = new QAIncomeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // Like qaClassifyReceive, this call attaches getParams and getBdToken in addition to the
        // common fields.
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setIid(iid);

        HXCurrencyHttpUtil.sendQAIncomeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                if (listener != null) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAIncomeResp resp = JsonUtil.parseObject(body, QAIncomeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (listener != null) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

}
