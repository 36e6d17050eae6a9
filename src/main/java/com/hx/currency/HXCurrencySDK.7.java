package com.hx.currency;

import android.content.Context;
import android.content.SharedPreferences;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.ImageStyleConversionReq;
import com.hx.currency.data.beauty.api.ImageStyleConversionResp;
import com.hx.currency.data.beauty.api.ImageSuperResolutionReq;
import com.hx.currency.data.beauty.api.ImageSuperResolutionResp;
import com.hx.currency.data.beauty.api.IntelligentExpansionReq;
import com.hx.currency.data.beauty.api.IntelligentExpansionResp;
import com.hx.currency.data.beauty.api.IntelligentSegmentReq;
import com.hx.currency.data.beauty.api.LipColorReq;
import com.hx.currency.data.beauty.api.LipColorResp;
import com.hx.currency.data.beauty.api.LivePhotoReq;
import com.hx.currency.data.beauty.api.LivePhotoResp;
import com.hx.currency.data.gold.api.CallbackTaskReq;
import com.hx.currency.data.gold.api.InitReq;
import com.hx.currency.data.gold.api.InitResp;
import com.hx.currency.data.gold.api.LoginInitReq;
import com.hx.currency.data.gold.api.LoginInitResp;
import com.hx.currency.data.gold.api.LoginReq;
import com.hx.currency.data.gold.api.LoginResp;
import com.hx.currency.data.gold.api.LuckyReq;
import com.hx.currency.data.gold.api.LuckyResp;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.utils.DeviceInfoUtil;
import com.qq.e.o.HXADConfig;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.Utils;
import java.util.List;

/**
 * SDK 数据管理类
 */
public class HXCurrencySDK {
    private BehaviorRecord behaviorRecord;
    private Context context;
    private TerminalInfo terminalInfo;
    private SharedPreferences prefs;
    private String appCode;
    private static boolean initialized;
    private CurrencyConfig config;

    /**
     * ibl and iul are passed through unchanged. rk and srk go into the request as given.
     */
    public void imageStyleConversion(List<String> ibl, List<String>iul , String rk, String srk, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        ImageStyleConversionReq req = new ImageStyleConversionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setRk(rk);
        req.setSrk(srk);
        HXCurrencyHttpUtil.sendImageStyleConversionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                ImageStyleConversionResp resp = JsonUtil.parseObject(s, ImageStyleConversionResp.class);
                if (resp != null) {
                    // Every request sends the current magic data, and every parsed response
                    // replaces it. The next call then carries the value the server returned most
                    // recently. If requests overlap, the value from whichever response arrives
                    // last is kept.
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    // The raw response string is passed on even when parsing failed or the error
                    // code is non-zero. Callers must check the error code themselves. A null
                    // callback is allowed.
                    callback.onSuccess(i, s);
                }
            }
        });
    }

    /**
     * mq is sent as given, together with the image lists.
     */
    public void imageSuperResolution(List<String> ibl, List<String>iul , String mq, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        ImageSuperResolutionReq req = new ImageSuperResolutionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setMq(mq);
        HXCurrencyHttpUtil.sendImageSuperResolutionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                ImageSuperResolutionResp resp = JsonUtil.parseObject(s, ImageSuperResolutionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }


    /**
     * 执行初始化。
     *
     * @param context 上下文
     * @param config  配置参数
     */
    public void initialize(Context context, CurrencyConfig config) {
        this.context = context;
        this.config = config;
        // A missing image loader is only logged, and initialization continues.
        if (getImageLoader() == null) {
            ILog.e("请先设置图片加载类");
        }
        prefs = Utils.getSPByName(context, "hx_currency");
        // terminalInfo is filled from config first, so the saved-channel check below can override
        // ch and cht.
        terminalInfo = HXCurrencySDK.this.getTerminalInfo(context);
        terminalInfo.setIl(config.getInstallList());
        terminalInfo.setRl(config.getRunningList());
        terminalInfo.setRn(config.getRedListId());
        terminalInfo.setAcg(config.getAdConfig());
        terminalInfo.setCid(config.getCpId());
        terminalInfo.setCh(config.getChId());
        terminalInfo.setCht(config.getChType());
        // 已保存的渠道信息优先于配置中的渠道信息
        if(!getPid().isEmpty()){
            ILog.e("initialize: set cht");
            terminalInfo.setCh(getPid());
            if(0!=getChTypeId()){
                terminalInfo.setCht(getChTypeId());
            }

        }
        // 设置Oaid
        terminalInfo.setOaid(HXADConfig.getOaId());
        DeviceInfoUtil.fillDeviceId(context, config.getBdToken(),config.getAppCode());
        ILog.e(terminalInfo.toString());


    }

    /**
     * Sends terminalInfo exactly as it was last set, because initTerminalInfo is not called here.
     * On the first call that means the values from initialize.
     */
    public void initData (final HttpUtil.HttpUtilCallback callback){
        InitReq req=new InitReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPs(getParams());
        req.setBdid(getBdToken());
        HXCurrencyHttpUtil.sendInitReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                InitResp resp = JsonUtil.parseObject(s, InitResp.class);
                // The user id and magic data are saved before the error code is checked, so even
                // an error response replaces the stored values. Only a response that fails to
                // parse leaves them as they were.
                if (resp != null) {
                    // setUserId runs again inside the success branch with the same value.
                    setUserId(resp.getUid());
                    setMagicData(resp.getMda());
                    if(resp.getErrorCode()==0){
                        setUserId(resp.getUid());
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setTodayState(resp.getTs());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                        String pid=resp.getPid();
                        int cty=resp.getCty();
                        ILog.w("pid: "+pid);
                        ILog.w("cty: "+cty);
                        // 首次安装且本地未保存渠道时，采用服务端返回的渠道
                        if(null != pid && pid.contains("_")&&getPid().isEmpty()&&isInstall()){
                            setPlanId(pid);
                            terminalInfo.setCh(pid);

                            // A channel type of 0 keeps the existing type, as in initialize. For
                            // example, pid "a_1" with cty 0 changes ch to "a_1" and leaves cht
                            // unchanged.
                            if(0!=cty){
                                setChannelTypeId(cty);
                                terminalInfo.setCht(cty);
                            }
                            markNotInstalled();
                        }
                        setBehaviorRecord(resp.getDto());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });

    }

    public void login(int lt,String type,String imei,String smsC,String idfa, String ty,final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        LoginReq req = new LoginReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setLt(lt);
        // lt 1 sends type as mb and imei as code. lt 2 sends smsC as code. Any other lt sends no
        // mb or code.
        if(lt==1){
            req.setMb(type);
            req.setCode(imei);
        }
        if(lt==2){
            req.setCode(smsC);
        }
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setIc(idfa);
        req.setHtm(ty);
        HXCurrencyHttpUtil.sendLoginReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                LoginResp resp = JsonUtil.parseObject(s, LoginResp.class);
                if (resp != null) {
                    setUserId(resp.getUid());
                    setMagicData(resp.getMda());
                    // Profile fields and the logged-in state are written only when the error code
                    // is 0. A failed login still updates the user id and magic data above it.
                    if(resp.getErrorCode()==0){
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setTodayState(resp.getTs());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setLoginState(1);  // 标记为已登录
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }

    /**
     * Unlike login, no uid is put on the request, and terminalInfo is not refreshed first. The uid
     * comes from the response and is stored.
     */
    public void loginInit(int lt,String type,String imei,String smsC,String idfa,String ty,final HttpUtil.HttpUtilCallback callback){
        LoginInitReq req = new LoginInitReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());

        req.setLt(lt);
        if(lt==1){
            req.setMb(type);
            req.setCode(imei);
        }
        if(lt==2){
            req.setCode(smsC);
        }
        req.setPs(getParams());
        req.setBdid(getBdToken());
        req.setIc(idfa);
        req.setHtm(ty);
        HXCurrencyHttpUtil.sendLoginInitReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                LoginInitResp resp = JsonUtil.parseObject(s, LoginInitResp.class);
                if (resp != null) {
                    setUserId(resp.getUid());
                    setMagicData(resp.getMda());
                    if(resp.getErrorCode()==0){
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setTodayState(resp.getTs());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setLoginState(1);  // 标记为已登录
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                        String pid=resp.getPid();
                        int cty=resp.getCty();
                        ILog.w("pid: "+pid);
                        ILog.w("cty: "+cty);
                        // 首次安装且本地未保存渠道时，采用服务端返回的渠道
                        if(null != pid && pid.contains("_")&&getPid().isEmpty()&&isInstall()){
                            setPlanId(pid);
                            terminalInfo.setCh(pid);

                            if(0!=cty){
                                setChannelTypeId(cty);
                                terminalInfo.setCht(cty);
                            }
                            markNotInstalled();
                        }
                        setBehaviorRecord(resp.getDto());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }


    public void lucky(String ec, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        LuckyReq req = new LuckyReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setEc(ec);
        HXCurrencyHttpUtil.sendLuckyReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                LuckyResp resp = JsonUtil.parseObject(s, LuckyResp.class);
                if (resp != null) {
                    // The gold count changes only on success, but the magic data below is saved
                    // whatever the error code.
                    if(resp.getErrorCode()==0){
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }
    public void jlCallbackTask(int bt,int bid,int scef,int iecpm, String idr,String cs, final HttpUtil.HttpUtilCallback callback){
        initTerminalInfo(context);
        CallbackTaskReq req = new CallbackTaskReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        // The parameter names differ from the request fields: bt goes to sn, bid to cn, scef to
        // lp, iecpm to ecpm, idr to cstr, and cs to casr.
        req.setSn(bt);
        req.setCn(bid);
        req.setLp(scef);
        req.setEcpm(iecpm);
        req.setCstr(idr);
        req.setCasr(cs);
        HXCurrencyHttpUtil.sendCallbackTaskReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                BaseResp resp = JsonUtil.parseObject(s, BaseResp.class);
                if (resp != null) {
                    // Only the magic data is taken from this response. Gold and other user fields
                    // are left unchanged.
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }

    /**
     * The image lists go into the request as given. The response only updates the magic data.
     */
    public void intelligentExpansion(List<String> ibl, List<String> iul, final  HttpUtil.HttpUtilCallback callback ){
        initTerminalInfo(context);
        IntelligentExpansionReq req = new IntelligentExpansionReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);

        HXCurrencyHttpUtil.sendIntelligentExpansionReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                IntelligentExpansionResp resp = JsonUtil.parseObject(s, IntelligentExpansionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });

    }

    /**
     * me, rf and rm are passed through to the request without range checks.
     */
    public void intelligentSegment(List<String> ibl, List<String> iul, int me, int rf, int rm, final  HttpUtil.HttpUtilCallback callback ){
        initTerminalInfo(context);
        IntelligentSegmentReq req = new IntelligentSegmentReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());

        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setMe(me);
        req.setRf(rf);
        req.setRm(rm);

        HXCurrencyHttpUtil.sendIntelligentSegmentReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                IntelligentExpansionResp resp = JsonUtil.parseObject(s, IntelligentExpansionResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });

    }
    /**
     * ib and type are sent as given. Only the magic data is kept from the response.
     */
    public void livePhoto(String ib, int type, final HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        LivePhotoReq req = new LivePhotoReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setType(type);
        HXCurrencyHttpUtil.sendLivePhotoReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                LivePhotoResp resp = JsonUtil.parseObject(s, LivePhotoResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }
    /**
     * ib, iu and lil are sent unchanged. Only the magic data is kept from the response.
     */
    public void lipColorTest(String ib, String iu, List<String> lil, final HttpUtil.HttpUtilCallback callback) {
        initTerminalInfo(context);
        LipColorReq req = new LipColorReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setIu(iu);
        req.setLil(lil);
        HXCurrencyHttpUtil.sendLipColorReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int i, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(i, throwable);
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                LipColorResp resp = JsonUtil.parseObject(s, LipColorResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (callback != null) {
                    callback.onSuccess(i, s);
                }
            }
        });
    }
    /**
     * Only the login state is cleared. The user id, magic data, profile fields and channel stay
     * stored.
     */
    public void logout (){
         setLoginState(0);
    }
}
