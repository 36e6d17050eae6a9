package com.hx.currency;

import android.content.Context;
import android.content.SharedPreferences;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.gold.api.UnBindReq;
import com.hx.currency.data.gold.api.UnBindResp;
import com.hx.currency.data.gold.api.WatchVideoReq;
import com.hx.currency.data.gold.api.WatchVideoResp;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.task.api.XSCommitTaskReq;
import com.hx.currency.data.task.api.XSEditTaskReq;
import com.hx.currency.data.task.api.XSOrderAuditReq;
import com.hx.currency.data.task.api.XSProcessTaskReq;
import com.hx.currency.data.task.api.XSPublishTaskReq;
import com.hx.currency.data.task.api.XSPublishTaskResp;
import com.hx.currency.data.task.api.XSRechargeReq;
import com.hx.currency.data.task.api.XSRechargeResp;
import com.hx.currency.data.task.api.XSTaskSignUpReq;
import com.hx.currency.data.task.api.XSWithdrawalReq;
import com.hx.currency.data.task.api.XSWithdrawalResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;

/**
 * SDK的入口
 */
public class HXCurrencySDK {


    private SharedPreferences prefs;
    private Context context;

    private String appCode;

    private TerminalInfo terminalInfo;

    private BehaviorRecord behaviorRecord;

    private static boolean initialized = false;




    /**
     * 解绑
     */
    public void unBind(int type,String verifyCode, final HttpUtil.HttpUtilCallback listener) {
        // Called before the request is built so that terminalInfo is prepared before it is
        // attached.
        initTerminalInfo(context);
        UnBindReq req = new UnBindReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTp(type);
        // The verification code is only sent for type 1. For any other type it is ignored, so null
        // is accepted there.
        if(type==1){
            req.setCode(verifyCode);
        }
        HXCurrencyHttpUtil.sendUnBindReq(req, new HttpUtil.HttpUtilCallback() {

            @Override
            public void onFailed(int statusCode, Throwable error) {
                // A null listener is allowed. The request still runs, and onSuccess still updates
                // the stored fields.
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                UnBindResp unBindResp = JsonUtil.parseObject(content, UnBindResp.class);
                if (unBindResp != null) {

                    // The user id and magic data are taken from any parsed response, even one with
                    // a nonzero error code, so a failed unbind can still replace both stored
                    // values.
                    setUserId(unBindResp.getUid());
                    setMagicData(unBindResp.getMda());
                    // Profile fields are only rewritten when errorCode is 0. On any other code,
                    // the previous nickname, gold count, VIP state and the rest stay as they were.
                    if (unBindResp.getErrorCode() == 0) {
                        setNickName(unBindResp.getNn());
                        setWxNickName(unBindResp.getWnn());
                        setHeadImage(unBindResp.getHiu());
                        setGender(unBindResp.getGd());
                        setBirthday(unBindResp.getBd());
                        setUserPhone(unBindResp.getPhone());
                        setOpenId(unBindResp.getOi());
                        setGoldNumber(unBindResp.getGn());
                        setUserType(unBindResp.getType());
                        setVip(unBindResp.getVip());
                        setVipValid(unBindResp.getEd());
                        setRpOpen(unBindResp.getOrp());
                        setRpAmount(unBindResp.getRga());
                    }
                }
                // The listener gets the raw body and onSuccess whenever the HTTP call succeeds.
                // This includes a body that parsed to null or carries a nonzero error code, so
                // callers have to check the error code themselves.
                if (null != listener) {
                    listener.onSuccess(statusCode, content);
                }
            }
        });



    }

    /**
     * 更新终端信息中的acg
     */
    public void updateAcg(String acg){
        // This changes the shared terminalInfo that every later request attaches. The field has no
        // initial value, so terminalInfo has to be set before this is called.
        terminalInfo.setAcg(acg);
    }

    /**
     * 看视频
     */
    public void watchVideo(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        WatchVideoReq req = new WatchVideoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        // Each request sends the stored magic data and each parsed response replaces it, so the
        // value is carried from one response into the next request. Two requests started before
        // either answers both send the same value.
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendWatchVideoReq(req, new HttpUtil.HttpUtilCallback() {

            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                WatchVideoResp watchVideoResp = JsonUtil.parseObject(content, WatchVideoResp.class);
                if (watchVideoResp != null) {

                    // The new magic data is stored whenever the body parses, whatever error it
                    // reports. A body that fails to parse leaves the old value in place.
                    setMagicData(watchVideoResp.getMda());

                }
                if (null != listener) {
                    listener.onSuccess(statusCode, content);
                }
            }
        });

    }

    /**
     * 审核订单
     */
    public void xsAuditOrder(int orderId, String rechargeAccount, String rechargePassword,final HttpUtil.HttpUtilCallback listener) {
        // This is a two-step call. An XS token is fetched first, and the audit request is only
        // built and sent once it arrives. If the token request fails, the listener gets that
        // failure and no audit request is made.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // Terminal info, magic data and user id are read here, inside the token callback.
                // The request therefore carries the values current when the token arrives, not
                // those from when xsAuditOrder was called.
                initTerminalInfo(context);
                XSOrderAuditReq xsOrderAuditReq=new XSOrderAuditReq();
                xsOrderAuditReq.setTerminalInfo(terminalInfo);
                xsOrderAuditReq.setAc(getAppCode());
                xsOrderAuditReq.setMda(getMagicData());
                xsOrderAuditReq.setUid(getUserId());
                // df carries the token parsed from the token response body. At this point
                // `content` is that body, not the final response.
                xsOrderAuditReq.setDf(parseXSToken(content));
                xsOrderAuditReq.setId(orderId);
                xsOrderAuditReq.setTs(rechargeAccount);
                xsOrderAuditReq.setRd(rechargePassword);
                HXCurrencyHttpUtil.sendXSOrderAuditReq(xsOrderAuditReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        XSRechargeResp xsRechargeResp = JsonUtil.parseObject(content, XSRechargeResp.class);
                        if (xsRechargeResp != null) {
                            // Only mda is read from the parsed response. The listener still gets
                            // the full body.
                            setMagicData(xsRechargeResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 完成任务
     */
    public void xsCommit(int id,String snapshot, final HttpUtil.HttpUtilCallback listener) {
        // This uses the same token-then-request order as xsAuditOrder. A token failure ends the
        // call with onFailed, and nothing is committed.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSCommitTaskReq xsCommitTaskReq = new XSCommitTaskReq();
                xsCommitTaskReq.setTerminalInfo(terminalInfo);
                xsCommitTaskReq.setAc(getAppCode());
                xsCommitTaskReq.setMda(getMagicData());
                xsCommitTaskReq.setUid(getUserId());
                xsCommitTaskReq.setDf(parseXSToken(content));
                xsCommitTaskReq.setId(id);
                xsCommitTaskReq.setBs(snapshot);
                HXCurrencyHttpUtil.sendXSCommitTaskReq(xsCommitTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Only mda is read here, so the base response type is enough. The full
                        // body still goes to the listener.
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }

        });

    }

    /**
     * 编辑任务
     */

    public void xsEditTask(int id, String bannerTitle, String buttonEnglish, String buttonReward, int total, int adviceType, String bannerSnapshot, final HttpUtil.HttpUtilCallback listener) {
        // This fetches an XS token first and only sends the edit once the token arrives. A token
        // failure is passed to the listener and no edit is sent.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSEditTaskReq xsEditTaskReq = new XSEditTaskReq();
                xsEditTaskReq.setTerminalInfo(terminalInfo);
                xsEditTaskReq.setAc(getAppCode());
                xsEditTaskReq.setMda(getMagicData());
                xsEditTaskReq.setUid(getUserId());
                xsEditTaskReq.setDf(parseXSToken(content));
                xsEditTaskReq.setId(id);
                xsEditTaskReq.setBe(bannerTitle);
                xsEditTaskReq.setBd(buttonEnglish);
                xsEditTaskReq.setBr(buttonReward);
                xsEditTaskReq.setTl(total);
                xsEditTaskReq.setAt(adviceType);
                xsEditTaskReq.setBs(bannerSnapshot);
                HXCurrencyHttpUtil.sendXSEditTaskReq(xsEditTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // The stored magic data is updated whenever the body parses, whatever its
                        // error code.
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 处理任务
     */
    public void xsProcessTask(int id, String snapshot, final HttpUtil.HttpUtilCallback listener) {
        // This fetches the token, then sends the process request. It follows the same failure and
        // magic-data rules as the other XS calls.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSProcessTaskReq xsProcessTaskReq = new XSProcessTaskReq();
                xsProcessTaskReq.setTerminalInfo(terminalInfo);
                xsProcessTaskReq.setAc(getAppCode());
                xsProcessTaskReq.setMda(getMagicData());
                xsProcessTaskReq.setUid(getUserId());
                xsProcessTaskReq.setDf(parseXSToken(content));
                xsProcessTaskReq.setId(id);
                xsProcessTaskReq.setBss(snapshot);
                HXCurrencyHttpUtil.sendXSProcessTaskReq(xsProcessTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 创建任务
     */

    public void xsPublishTask(String bannerTitle, String buttonEnglish, String buttonReward, String taskLogo, int dayLimit, double bannerRebate, int total, int adviceType, String bannerSnapshot, final HttpUtil.HttpUtilCallback listener) {
        // This fetches the token, then publishes. If the token step fails, no task is created.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSPublishTaskReq xsPublishTaskReq = new XSPublishTaskReq();
                xsPublishTaskReq.setTerminalInfo(terminalInfo);
                xsPublishTaskReq.setAc(getAppCode());
                xsPublishTaskReq.setMda(getMagicData());
                xsPublishTaskReq.setUid(getUserId());
                xsPublishTaskReq.setDf(parseXSToken(content));
                xsPublishTaskReq.setBt(bannerTitle);
                xsPublishTaskReq.setBe(buttonEnglish);
                xsPublishTaskReq.setBd(buttonReward);
                xsPublishTaskReq.setBr(taskLogo);
                xsPublishTaskReq.setBn(dayLimit);
                xsPublishTaskReq.setBp(bannerRebate);
                xsPublishTaskReq.setTl(total);
                xsPublishTaskReq.setAt(adviceType);
                xsPublishTaskReq.setBs(bannerSnapshot);
                HXCurrencyHttpUtil.sendXSPublishTaskReq(xsPublishTaskReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Only mda is kept from the publish response. Any other result data has to
                        // be read by the listener from the raw body.
                        XSPublishTaskResp xsPublishTaskResp = JsonUtil.parseObject(content, XSPublishTaskResp.class);
                        if (xsPublishTaskResp != null) {
                            setMagicData(xsPublishTaskResp.getMda());

                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }

        });

    }

    /**
     * 充值
     */
    public void xsRecharge(int id, String taskLogo, double orderAmount, final HttpUtil.HttpUtilCallback listener) {
        // This fetches the token, then sends the recharge. A token failure ends the call before
        // any recharge request exists.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSRechargeReq xsRechargeReq = new XSRechargeReq();
                xsRechargeReq.setTerminalInfo(terminalInfo);
                xsRechargeReq.setAc(getAppCode());
                xsRechargeReq.setMda(getMagicData());
                xsRechargeReq.setUid(getUserId());
                xsRechargeReq.setDf(parseXSToken(content));
                xsRechargeReq.setId(id);
                xsRechargeReq.setPt(taskLogo);
                // The amount is passed through as the double given. No rounding or range check
                // happens here.
                xsRechargeReq.setRa(orderAmount);
                HXCurrencyHttpUtil.sendXSRechargeReq(xsRechargeReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        XSRechargeResp xsRechargeResp = JsonUtil.parseObject(content, XSRechargeResp.class);
                        if (xsRechargeResp != null) {
                            setMagicData(xsRechargeResp.getMda());

                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 报名
     */
    public void xsSignUp(int id, final HttpUtil.HttpUtilCallback listener) {
        // This fetches the token, then sends the sign-up. It follows the same failure and
        // magic-data rules as the other XS calls.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSTaskSignUpReq xsTaskSignUpReq = new XSTaskSignUpReq();
                xsTaskSignUpReq.setTerminalInfo(terminalInfo);
                xsTaskSignUpReq.setAc(getAppCode());
                xsTaskSignUpReq.setMda(getMagicData());
                xsTaskSignUpReq.setUid(getUserId());
                xsTaskSignUpReq.setDf(parseXSToken(content));
                xsTaskSignUpReq.setId(id);
                HXCurrencyHttpUtil.sendXSTaskSignUpReq(xsTaskSignUpReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        BaseResp baseResp = JsonUtil.parseObject(content, BaseResp.class);
                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }

    /**
     * 提现
     */
    public void xsWithdrawal(int gainAmount, final HttpUtil.HttpUtilCallback listener) {
        // This fetches the token, then sends the withdrawal. If the token step fails, no
        // withdrawal request is sent.
        requestXSToken(new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                initTerminalInfo(context);
                XSWithdrawalReq xsWithdrawalReq = new XSWithdrawalReq();
                xsWithdrawalReq.setTerminalInfo(terminalInfo);
                xsWithdrawalReq.setAc(getAppCode());
                xsWithdrawalReq.setMda(getMagicData());
                xsWithdrawalReq.setUid(getUserId());
                xsWithdrawalReq.setDf(parseXSToken(content));
                xsWithdrawalReq.setId(gainAmount);
                HXCurrencyHttpUtil.sendXSWithdrawalReq(xsWithdrawalReq, new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int statusCode, Throwable error) {
                        if (null != listener) {
                            listener.onFailed(statusCode, error);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // Only mda is stored from the withdrawal response. The listener reads
                        // everything else from the raw body.
                        XSWithdrawalResp xsWithdrawalResp = JsonUtil.parseObject(content, XSWithdrawalResp.class);
                        if (xsWithdrawalResp != null) {
                            setMagicData(xsWithdrawalResp.getMda());
                        }
                        if (null != listener) {
                            listener.onSuccess(statusCode, content);
                        }
                    }
                });
            }
        });

    }


    /**
     * The JVM creates the instance the first time SingletonHolder is touched. Class initialization
     * makes that happen once, even across threads, without explicit locking.
     */
    private static final class SingletonHolder {
        static final HXCurrencySDK instance = new HXCurrencySDK();

    }

}
