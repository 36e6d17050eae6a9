package com.hx.currency;

import android.content.Context;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.RealImgMakeImgReq;
import com.hx.currency.data.beauty.api.RealImgMakeImgResp;
import com.hx.currency.data.edu.api.QuestionApiReq;
import com.hx.currency.data.edu.api.QuestionApiResp;
import com.hx.currency.data.gold.api.RechargeReq;
import com.hx.currency.data.gold.api.RechargeResp;
import com.hx.currency.data.gold.api.RedPackageLuckyReq;
import com.hx.currency.data.gold.api.RedPackageLuckyResp;
import com.hx.currency.data.qa.api.QAInviteReceiveReq;
import com.hx.currency.data.qa.api.QALogoutReq;
import com.hx.currency.data.qa.api.QALuckyReq;
import com.hx.currency.data.qa.api.QALuckyResp;
import com.hx.currency.data.qa.api.QAOnlineReq;
import com.hx.currency.data.qa.api.QAOnlineResp;
import com.hx.currency.data.qa.api.QAOpenBoxReq;
import com.hx.currency.data.qa.api.QAOpenBoxResp;
import com.hx.currency.data.qa.api.QAPiggyBankReq;
import com.hx.currency.data.qa.api.QAPiggyBankResp;
import com.hx.currency.data.qa.api.QAPushAppDownloadReq;
import com.hx.currency.data.qa.api.QAPushAppReceiveReq;
import com.hx.currency.data.qa.api.QAPushAppReceiveResp;
import com.hx.currency.data.qa.api.QARankReq;
import com.hx.currency.data.qa.api.QARankResp;
import com.hx.currency.data.qa.api.QARedEnvelopeReceiveReq;
import com.hx.currency.data.qa.api.QATaskCompleteReq;
import com.hx.currency.data.qa.api.QATaskCompleteResp;
import com.hx.currency.data.qa.api.QAWatchVideoReq;
import com.hx.currency.data.qa.api.QAWatchVideoResp;
import com.hx.currency.data.qa.api.QAWithdrawReq;
import com.hx.currency.data.qa.api.QAWithdrawResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import java.util.List;

/**
 * Client-side entry points for the QA, edu, beauty and gold request APIs. Every request method
 * follows the same order: refresh terminal info, fill the common fields (ac, mda and usually uid),
 * add its own fields, send, and on success store the mda returned by the server before notifying
 * the caller. Because each request carries the mda saved by the previous response, requests that
 * overlap may send the same mda value.
 */
public class HXCurrencySDK {

    /**
     * Passed to initTerminalInfo at the start of every request, so it must be set before any
     * request method is called.
     */
    private Context context;
    /**
     * Rebuilt at the start of every request and attached to it, so each request carries the
     * terminal info current at send time.
     */
    private TerminalInfo terminalInfo;

    /**
     * 收徒红包
     * @param inviteId
     * @param listener
     */
    public void qaInviteReceive(int inviteId, HttpUtil.HttpUtilCallback listener) {
        // Must run before setTerminalInfo below, otherwise the request would be sent with a stale
        // or unset terminal info.
        initTerminalInfo(context);
        QAInviteReceiveReq req = new QAInviteReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        // Sends the mda saved from the most recent successful response. The onSuccess handler
        // below replaces it, so the next request picks up the new value.
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIid(inviteId);
        HXCurrencyHttpUtil.sendQAInviteReceiveReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                // The listener is optional. On failure the stored mda is left unchanged, so the
                // next request resends the same value.
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                // The body is parsed here only to read mda. The caller still receives the raw body
                // and does its own parsing.
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                // A body that does not parse leaves resp null. In that case the stored mda is kept
                // and the listener is still told of success.
                if (null != resp) {
                    // This runs before the listener is called, so a follow-up request made from
                    // inside onSuccess already sends the new mda. It also runs whatever the error
                    // code in the body is.
                    setMagicData(resp.getMda());
                }
                // With a null listener the call is fire-and-forget, but the mda is still updated.
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 注销
     * @param listener
     */
    public void qaLogoutReq(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QALogoutReq req = new QALogoutReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        // Logout sends the same common fields as any other request and stores the returned mda
        // like the rest.
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQALogoutReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 抽奖
     * @param listener
     */
    public void qaLuckyReq(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QALuckyReq req = new QALuckyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQALuckyReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                // Parsed as QALuckyResp, but only mda is read here. The prize details reach the
                // caller only through the raw body.
                QALuckyResp resp = JsonUtil.parseObject(body, QALuckyResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 在线奖励
     * @param type 在线领取类型
     * @param listener
     */
    public void qaOnlineReq(int type, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAOnlineReq req = new QAOnlineReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The caller's type is sent as rt.
        req.setRt(type);
        HXCurrencyHttpUtil.sendQAOnlineReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAOnlineResp resp = JsonUtil.parseObject(body, QAOnlineResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 打开宝箱
     * @param listener
     */
    public void qaOpenBoxReq(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAOpenBoxReq req = new QAOpenBoxReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQAOpenBoxReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAOpenBoxResp resp = JsonUtil.parseObject(body, QAOpenBoxResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 点击应用推广
     * @param pushAppId 应用推广ID
     * @param html
     * @param listener
     */
    public void qaPushAppDownload(int pushAppId, String html, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAPushAppDownloadReq req = new QAPushAppDownloadReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The promotion id is sent as pid and the html string as htm.
        req.setPid(pushAppId);
        req.setHtm(html);
        HXCurrencyHttpUtil.sendQAPushAppDownloadReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 领取应用推广奖励
     * @param pushAppId 应用推广ID
     * @param type 档次
     * @param listener
     */
    public void qaPushAppReceive(int pushAppId, int type, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAPushAppReceiveReq req = new QAPushAppReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPid(pushAppId);
        // The tier value is sent as ty, next to pid.
        req.setTy(type);
        HXCurrencyHttpUtil.sendQAPushAppReceiveReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAPushAppReceiveResp resp = JsonUtil.parseObject(body, QAPushAppReceiveResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 排行榜
     * @param listener
     */
    public void qaRankReq(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QARankReq req = new QARankReq();
        req.setTerminalInfo(terminalInfo);
        // Unlike the other requests, the rank request sets no uid and sends only terminal info, ac
        // and mda.
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        HXCurrencyHttpUtil.sendQARankReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QARankResp resp = JsonUtil.parseObject(body, QARankResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 领取红包
     * @param redEnvelopeId 红包id
     * @param amount
     * @param listener
     */
    public void qaRedEnvelopeReceive(int redEnvelopeId, double amount, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QARedEnvelopeReceiveReq req = new QARedEnvelopeReceiveReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setRid(redEnvelopeId);
        // The amount is passed as a double and is not checked or rounded before sending.
        req.setWa(amount);
        // Red envelope receive, task complete and withdraw are the only QA requests that also
        // attach getParams() and getBdToken().
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendQARedEnvelopeReceiveReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                BaseResp resp = JsonUtil.parseObject(body, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 完成任务
     * @param taskId
     * @param taskType
     * @param listener
     */
    public void qaTaskComplete(int taskId, int taskType, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QATaskCompleteReq req = new QATaskCompleteReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The task id is sent as tid and the task type as tt.
        req.setTid(taskId);
        req.setTt(taskType);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendQATaskCompleteReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QATaskCompleteResp resp = JsonUtil.parseObject(body, QATaskCompleteResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 观看视频奖励
     * @param rewardType
     * @param rewardAmount
     * @param orderId
     * @param listener
     */
    public void qaWatchVideo(int rewardType, double rewardAmount, String orderId, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAWatchVideoReq req = new QAWatchVideoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The reward type, amount and order id are forwarded unchanged as rt, ra and oid.
        req.setRt(rewardType);
        req.setRa(rewardAmount);
        req.setOid(orderId);
        HXCurrencyHttpUtil.sendQAWatchVideoReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAWatchVideoResp resp = JsonUtil.parseObject(body, QAWatchVideoResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 提现
     * @param amountId
     * @param withdrawType
     * @param amount
     * @param okState
     * @param listener
     */
    public void qaWithdraw(int amountId, int withdrawType, double amount, int okState, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAWithdrawReq req = new QAWithdrawReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // Withdraw sends the amount id, type, amount and ok state together with ps and bdid. None
        // of these are checked before sending.
        req.setAmid(amountId);
        req.setWt(withdrawType);
        req.setWa(amount);
        req.setIok(okState);
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendQAWithdrawReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QAWithdrawResp resp = JsonUtil.parseObject(body, QAWithdrawResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }
    
    /**
     * 题目接口
     * @param inputType 输入类型
     * @param inputBody 输入本体
     * @param listener
     */
    public void questionApi(int inputType, String inputBody, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QuestionApiReq req = new QuestionApiReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The input type is sent as it and the input body as ib.
        req.setIt(inputType);
        req.setIb(inputBody);
        HXCurrencyHttpUtil.sendQuestionApiReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                QuestionApiResp resp = JsonUtil.parseObject(body, QuestionApiResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * Requests image generation from a prompt, image lists and a target size. The two lists are
     * sent as ibl and iul, and width and height are sent as given. Stores the returned mda like
     * every other request.
     */
    public void realImgMakeImg(List<String> imageList, List<String> urlList, String prompt, int width, int height, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RealImgMakeImgReq req = new RealImgMakeImgReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The lists are handed to the request object as references. Whether they are copied
        // depends on RealImgMakeImgReq.
        req.setIbl(imageList);
        req.setIul(urlList);
        req.setPrompt(prompt);
        req.setWidth(width);
        req.setHeight(height);
        HXCurrencyHttpUtil.sendRealImgMakeImgReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                RealImgMakeImgResp resp = JsonUtil.parseObject(body, RealImgMakeImgResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 领取存钱罐中金币
     * @param listener
     */
    public void receivePiggyBank(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAPiggyBankReq req = new QAPiggyBankReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendQAPiggyBankReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                // Only mda is taken from the piggy bank response. Any coin amount in the body is
                // left for the caller to read.
                QAPiggyBankResp resp = JsonUtil.parseObject(body, QAPiggyBankResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 充值接口
     * @param rechargeId
     * @param token
     * @param payType
     * @param listener
     */
    public void recharge(int rechargeId, String token, int payType, HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RechargeReq req = new RechargeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The recharge id, token and pay type go out as rid, tk and pt. The response is used here
        // only for its mda.
        req.setRid(rechargeId);
        req.setTk(token);
        req.setPt(payType);
        HXCurrencyHttpUtil.sendRechargeReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                RechargeResp resp = JsonUtil.parseObject(body, RechargeResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }

    /**
     * 红包抽奖接口
     * @param listener
     */
    public void redPackageLucky(HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        RedPackageLuckyReq req = new RedPackageLuckyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendRedPackageLuckyReq(req, new HttpUtil.HttpUtilCallback(){

            @Override
            public void onFailed(int code, Throwable throwable) {
                if (null != listener) {
                    listener.onFailed(code, throwable);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                RedPackageLuckyResp resp = JsonUtil.parseObject(body, RedPackageLuckyResp.class);
                // The gold number is stored only when errorCode is 0, but mda is stored whenever
                // the body parses, including on error codes.
                if (null != resp) {
                    // 成功时更新金币数
                    if (0 == resp.getErrorCode()) {
                        // This is the only request in this class that updates the stored gold
                        // number. Other reward calls leave it to the caller.
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(code, body);
                }
            }
        });
    }
}
