package com.hx.currency;

import android.content.Context;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.PhotoBackgroundTypeReq;
import com.hx.currency.data.beauty.api.PhotoBackgroundTypeResp;
import com.hx.currency.data.beauty.api.PhotoTemplateReq;
import com.hx.currency.data.beauty.api.PhotoTemplateResp;
import com.hx.currency.data.beauty.api.PhotoTypeReq;
import com.hx.currency.data.beauty.api.PhotoTypeResp;
import com.hx.currency.data.gold.api.RechargeConfigReq;
import com.hx.currency.data.gold.api.RechargeConfigResp;
import com.hx.currency.data.gold.api.RechargeRecordReq;
import com.hx.currency.data.gold.api.RechargeRecordResp;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.qa.api.QAClassifyConfigReq;
import com.hx.currency.data.qa.api.QAClassifyConfigResp;
import com.hx.currency.data.qa.api.QAIncomeConfigReq;
import com.hx.currency.data.qa.api.QAIncomeConfigResp;
import com.hx.currency.data.qa.api.QAInviteConfigReq;
import com.hx.currency.data.qa.api.QAInviteConfigResp;
import com.hx.currency.data.qa.api.QAInviteRecordReq;
import com.hx.currency.data.qa.api.QAInviteRecordResp;
import com.hx.currency.data.qa.api.QALuckyConfigReq;
import com.hx.currency.data.qa.api.QALuckyConfigResp;
import com.hx.currency.data.qa.api.QAPushAppConfigReq;
import com.hx.currency.data.qa.api.QAPushAppConfigResp;
import com.hx.currency.data.qa.api.QAPushAppRecordReq;
import com.hx.currency.data.qa.api.QAPushAppRecordResp;
import com.hx.currency.data.qa.api.QARedEnvelopeConfigReq;
import com.hx.currency.data.qa.api.QARedEnvelopeConfigResp;
import com.hx.currency.data.qa.api.QATaskConfigReq;
import com.hx.currency.data.qa.api.QATaskConfigResp;
import com.hx.currency.data.qa.api.QATokenReq;
import com.hx.currency.data.qa.api.QAWithdrawConfigReq;
import com.hx.currency.data.qa.api.QAWithdrawConfigResp;
import com.hx.currency.data.qa.api.QAWithdrawRecordReq;
import com.hx.currency.data.qa.api.QAWithdrawRecordResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;

// Request methods that send photo, QA and recharge queries to the server.
public class HXCurrencySDK {

    private static boolean initialized;
    /**
     * Passed to initTerminalInfo by each request method before terminal info is attached.
     */
    private Context context;
    /**
     * Shared by all requests, which all send this one field. getQaToken reads it without
     * refreshing it first.
     */
    private TerminalInfo terminalInfo;
    private BehaviorRecord behaviorRecord;


    /**
     * Requests the photo background types. Every request carries terminal info, app code (ac),
     * magic data (mda) and user id (uid); mda is refreshed from each reply that parses.
     */
    public void getPhotoBackgroundType(final HttpUtil.HttpUtilCallback listener) {
        // Called before terminalInfo is read, so the request takes terminal info from this
        // instance's context. Every request method except getQaToken follows this order.
        initTerminalInfo(context);

        PhotoBackgroundTypeReq photoBackgroundTypeReq = new PhotoBackgroundTypeReq();
        photoBackgroundTypeReq.setTerminalInfo(terminalInfo);
        photoBackgroundTypeReq.setAc(getAppCode());
        photoBackgroundTypeReq.setMda(getMagicData());
        photoBackgroundTypeReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendPhotoBackgroundTypeReq(photoBackgroundTypeReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                // The listener may be null. The request is still sent, and on success the mda is
                // still stored.
                if(listener!=null){
                    // A failure is passed through unchanged, and the stored mda is left as it was.
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                // The same sequence runs in every request method: parse with the endpoint's Resp
                // class, store mda if parsing worked, then pass the raw body on.
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, PhotoBackgroundTypeResp.class);

                if (baseResp != null) {
                    // The mda from the response is stored before the listener runs, so a request
                    // the listener starts from onSuccess already sends it in place of the old
                    // value. If the body does not parse, the stored mda stays as it was, but the
                    // listener still gets onSuccess.
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    // The listener gets the raw response text, not the parsed object, so callers
                    // parse it again with the matching Resp type.
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests photo templates, adding three query values on top of the common fields.
     */
    public void getPhotoTemplate(int fromPhotoType,
                                      int fromPhotoBackgroundType,
                                      int page_size,
                                      final HttpUtil.HttpUtilCallback listener){

        initTerminalInfo(context);

        PhotoTemplateReq photoTemplateReq = new PhotoTemplateReq();
        photoTemplateReq.setTerminalInfo(terminalInfo);
        photoTemplateReq.setAc(getAppCode());
        photoTemplateReq.setMda(getMagicData());
        photoTemplateReq.setUid(getUserId());

        // fromPhotoType goes into pty, fromPhotoBackgroundType into piz and page_size into psz,
        // all passed unchanged with no range check here.
        photoTemplateReq.setPty(fromPhotoType);
        photoTemplateReq.setPiz(fromPhotoBackgroundType);
        photoTemplateReq.setPsz(page_size);

        HXCurrencyHttpUtil.sendPhotoTemplateReq(photoTemplateReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, PhotoTemplateResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the photo types, using the same flow as getPhotoBackgroundType, with the reply
     * parsed as PhotoTypeResp.
     */
    public void getPhotoType(final HttpUtil.HttpUtilCallback listener){

        initTerminalInfo(context);
        PhotoTypeReq photoTypeReq = new PhotoTypeReq();
        photoTypeReq.setTerminalInfo(terminalInfo);

        photoTypeReq.setAc(getAppCode());
        photoTypeReq.setMda(getMagicData());
        photoTypeReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendPhotoTypeReq(photoTypeReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, PhotoTypeResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Returns "" both when no preferences are available and when plan_id was never saved, so
     * callers cannot tell these cases apart.
     */
    public String getPid() {
        if(getPrefs()==null){
            return "";
        }else{
            return getPrefs().getString("plan_id", "");
        }
    }

    /**
     * Requests the QA income config, parsed as QAIncomeConfigResp for the mda update.
     */
    public void getQAIncomeConfig(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAIncomeConfigReq qaIncomeConfigReq = new QAIncomeConfigReq();
        qaIncomeConfigReq.setTerminalInfo(terminalInfo);
        qaIncomeConfigReq.setAc(getAppCode());
        qaIncomeConfigReq.setMda(getMagicData());
        qaIncomeConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAIncomeConfigReq(qaIncomeConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAIncomeConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * Requests the QA lucky config, parsed as QALuckyConfigResp for the mda update.
     */
    public void getQALuckyConfig(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QALuckyConfigReq qaLuckyConfigReq = new QALuckyConfigReq();
        qaLuckyConfigReq.setTerminalInfo(terminalInfo);
        qaLuckyConfigReq.setAc(getAppCode());
        qaLuckyConfigReq.setMda(getMagicData());
        qaLuckyConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQALuckyConfigReq(qaLuckyConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QALuckyConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * Requests the QA task config, parsed as QATaskConfigResp for the mda update.
     */
    public void getQATaskConfig(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QATaskConfigReq qaTaskConfigReq = new QATaskConfigReq();
        qaTaskConfigReq.setTerminalInfo(terminalInfo);
        qaTaskConfigReq.setAc(getAppCode());
        qaTaskConfigReq.setMda(getMagicData());
        qaTaskConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQATaskConfigReq(qaTaskConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QATaskConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * Requests the QA withdraw config. iok is the only value added on top of the common fields.
     */
    public void getQAWithdrawConfig(final int iok,
                                    final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAWithdrawConfigReq qaWithdrawConfigReq = new QAWithdrawConfigReq();
        qaWithdrawConfigReq.setTerminalInfo(terminalInfo);
        qaWithdrawConfigReq.setAc(getAppCode());
        qaWithdrawConfigReq.setMda(getMagicData());
        qaWithdrawConfigReq.setUid(getUserId());
        // iok is sent exactly as given, with no check on its value.
        qaWithdrawConfigReq.setIok(iok);

        HXCurrencyHttpUtil.sendQAWithdrawConfigReq(qaWithdrawConfigReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAWithdrawConfigResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * Requests the QA withdraw records, parsed as QAWithdrawRecordResp for the mda update.
     */
    public void getQAWithdrawRecord(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        QAWithdrawRecordReq qaWithdrawRecordReq = new QAWithdrawRecordReq();
        qaWithdrawRecordReq.setTerminalInfo(terminalInfo);
        qaWithdrawRecordReq.setAc(getAppCode());
        qaWithdrawRecordReq.setMda(getMagicData());
        qaWithdrawRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAWithdrawRecordReq(qaWithdrawRecordReq,
                new HttpUtil.HttpUtilCallback() {
                    @Override
                    public void onFailed(int responseCode, Throwable cause) {
                        if (listener != null) {
                            listener.onFailed(responseCode, cause);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, String responseContent) {
                        final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAWithdrawRecordResp.class);

                        if (baseResp != null) {
                            setMagicData(baseResp.getMda());
                        }

                        if (listener != null) {
                            listener.onSuccess(responseCode, responseContent);
                        }
                    }
                });
    }

    /**
     * Requests the QA classify config, parsed as QAClassifyConfigResp for the mda update.
     */
    public void getQaClassifyConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAClassifyConfigReq qaClassifyConfigReq = new QAClassifyConfigReq();
        qaClassifyConfigReq.setTerminalInfo(terminalInfo);
        qaClassifyConfigReq.setAc(getAppCode());
        qaClassifyConfigReq.setMda(getMagicData());
        qaClassifyConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAClassifyConfigReq(qaClassifyConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAClassifyConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the QA invite config, parsed as QAInviteConfigResp for the mda update.
     */
    public void getQaInviteConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAInviteConfigReq qaInviteConfigReq = new QAInviteConfigReq();
        qaInviteConfigReq.setTerminalInfo(terminalInfo);
        qaInviteConfigReq.setAc(getAppCode());
        qaInviteConfigReq.setMda(getMagicData());
        qaInviteConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAInviteConfigReq(qaInviteConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAInviteConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the QA invite records, parsed as QAInviteRecordResp for the mda update.
     */
    public void getQaInviteRecord(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAInviteRecordReq qaInviteRecordReq = new QAInviteRecordReq();
        qaInviteRecordReq.setTerminalInfo(terminalInfo);
        qaInviteRecordReq.setAc(getAppCode());
        qaInviteRecordReq.setMda(getMagicData());
        qaInviteRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAInviteRecordReq(qaInviteRecordReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAInviteRecordResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the QA push-app config, parsed as QAPushAppConfigResp for the mda update.
     */
    public void getQaPushAppConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAPushAppConfigReq qaPushAppConfigReq = new QAPushAppConfigReq();
        qaPushAppConfigReq.setTerminalInfo(terminalInfo);
        qaPushAppConfigReq.setAc(getAppCode());
        qaPushAppConfigReq.setMda(getMagicData());
        qaPushAppConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAPushAppConfigReq(qaPushAppConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAPushAppConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the QA push-app records, parsed as QAPushAppRecordResp for the mda update.
     */
    public void getQaPushAppRecord(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QAPushAppRecordReq qaPushAppRecordReq = new QAPushAppRecordReq();
        qaPushAppRecordReq.setTerminalInfo(terminalInfo);
        qaPushAppRecordReq.setAc(getAppCode());
        qaPushAppRecordReq.setMda(getMagicData());
        qaPushAppRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQAPushAppRecordReq(qaPushAppRecordReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QAPushAppRecordResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the QA red envelope config, parsed as QARedEnvelopeConfigResp for the mda update.
     */
    public void getQaRedEnvelopeConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        QARedEnvelopeConfigReq qaRedEnvelopeConfigReq = new QARedEnvelopeConfigReq();
        qaRedEnvelopeConfigReq.setTerminalInfo(terminalInfo);
        qaRedEnvelopeConfigReq.setAc(getAppCode());
        qaRedEnvelopeConfigReq.setMda(getMagicData());
        qaRedEnvelopeConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendQARedEnvelopeConfigReq(qaRedEnvelopeConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, QARedEnvelopeConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Unlike every other request here, this one skips initTerminalInfo and sets no uid, so it
     * sends the terminalInfo field exactly as it stands when called.
     */
    public void getQaToken(final HttpUtil.HttpUtilCallback listener){
        QATokenReq qaTokenReq = new QATokenReq();
        qaTokenReq.setTerminalInfo(terminalInfo);
        qaTokenReq.setAc(getAppCode());
        qaTokenReq.setMda(getMagicData());

        HXCurrencyHttpUtil.sendQATokenReq(qaTokenReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                // Parsed as BaseResp itself, because only the base fields (mda and token) are read
                // here.
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, BaseResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                    ILog.e("get qa token: "+baseResp.getToken());
                    // The token is handed to setAppCode only when the body parses. A failed
                    // request or an unparsable body leaves the app code as it was.
                    setAppCode(baseResp.getToken());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * rp_amount is stored as a float and widened to double. For example, a stored 0.1f comes back
     * as about 0.10000000149, not exactly 0.1. It returns 0 when there are no preferences or the
     * key is missing.
     */
    public double getRPAmount(){
        if(getPrefs()==null){
            return 0;
        }else{
            return getPrefs().getFloat("rp_amount", 0f);
        }
    }

    /**
     * Returns 0 both when no preferences are available and when rp_open was never saved.
     */
    public int getRPOpen(){
        if(getPrefs()==null){
            return 0;
        }else{
            return getPrefs().getInt("rp_open", 0);
        }
    }

    /**
     * Requests the recharge config, parsed as RechargeConfigResp for the mda update.
     */
    public void getRechargeConfig(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        RechargeConfigReq rechargeConfigReq = new RechargeConfigReq();
        rechargeConfigReq.setTerminalInfo(terminalInfo);
        rechargeConfigReq.setAc(getAppCode());
        rechargeConfigReq.setMda(getMagicData());
        rechargeConfigReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendRechargeConfigReq(rechargeConfigReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, RechargeConfigResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }

    /**
     * Requests the recharge records, parsed as RechargeRecordResp for the mda update.
     */
    public void getRechargeRecord(final HttpUtil.HttpUtilCallback listener){
        initTerminalInfo(context);

        RechargeRecordReq rechargeRecordReq = new RechargeRecordReq();
        rechargeRecordReq.setTerminalInfo(terminalInfo);
        rechargeRecordReq.setAc(getAppCode());
        rechargeRecordReq.setMda(getMagicData());
        rechargeRecordReq.setUid(getUserId());

        HXCurrencyHttpUtil.sendRechargeRecordReq(rechargeRecordReq, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int responseCode, Throwable cause) {
                if(listener!=null){
                    listener.onFailed(responseCode, cause);
                }
            }

            @Override
            public void onSuccess(int responseCode, String responseContent) {
                final BaseResp baseResp = JsonUtil.parseObject(responseContent, RechargeRecordResp.class);

                if (baseResp != null) {
                    setMagicData(baseResp.getMda());
                }

                if(listener!=null){
                    listener.onSuccess(responseCode, responseContent);
                }
            }
        });
    }
}
