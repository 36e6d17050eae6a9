package com.hx.currency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.AppLocationTypeReq;
import com.hx.currency.data.beauty.api.AppLocationTypeResp;
import com.hx.currency.data.beauty.api.AppWorkListReq;
import com.hx.currency.data.beauty.api.AppWorkListResp;
import com.hx.currency.data.beauty.api.AppWorkLogReq;
import com.hx.currency.data.beauty.api.AppWorkLogResp;
import com.hx.currency.data.beauty.api.SaliencySegReq;
import com.hx.currency.data.beauty.api.SaliencySegResp;
import com.hx.currency.data.car.api.CarInfoEditReq;
import com.hx.currency.data.car.model.CarInfo;
import com.hx.currency.data.gold.api.AddGoldReq;
import com.hx.currency.data.gold.api.AddGoldResp;
import com.hx.currency.data.gold.api.AlipayBreakReq;
import com.hx.currency.data.gold.api.AlipayRefundReq;
import com.hx.currency.data.gold.api.BindReq;
import com.hx.currency.data.gold.api.BindResp;
import com.hx.currency.data.gold.api.RedPackageWithdrawReq;
import com.hx.currency.data.gold.model.BehaviorRecord;
import com.hx.currency.data.log.api.AppAdLogReq;
import com.hx.currency.data.task.api.XSTokenReq;
import com.hx.currency.data.task.api.XSTokenResp;
import com.hx.currency.utils.EndpointDecoder;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.DESUtil;
import com.qq.e.o.utils.DeviceIdUtil;
import com.qq.e.o.utils.ILog;
import com.qq.e.o.utils.JsonUtil;
import com.qq.e.o.utils.Utils;
import java.util.List;

public class HXCurrencySDK {
    private static boolean initialized = false;
    private Context context;
    private String appCode;
    private CurrencyConfig currencyConfig;
    private TerminalInfo terminalInfo;
    private SharedPreferences prefs;
    private BehaviorRecord behaviorRecord;
    public static final int USER_LOGIN = 1;
    public static final int USER_LOGOUT = 0;

    private HXCurrencySDK() {

    }

    private static final class SingletonHolder {
        static final HXCurrencySDK instance = new HXCurrencySDK();
    }

    public static HXCurrencySDK getInstance() {
        return SingletonHolder.instance;
    }

    public static String getSdkVersion() {
        return "10.6.4.3";
    }

    public static void setDebugMode(boolean initialized) {
        HXCurrencySDK.initialized = initialized;
    }

    public static boolean isDebugMode() {
        return initialized;
    }

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            if (context == null) {
                return null;
            }
            prefs = Utils.getSPByName(context, "hx_currency");
        }
        return prefs;
    }

    private void markNotInstalled() {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putBoolean("is_install", false).apply();
    }

    private boolean isInstall() {
        if (getPrefs() == null) {
            return true;
        }
        return getPrefs().getBoolean("is_install", true);
    }

    private String getMagicData() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("magic_data", "");
    }

    private void setMagicData(String magicData) {
        if (TextUtils.isEmpty(magicData)) {
            return;
        }
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("magic_data", magicData).apply();
    }

    private int getTodayState() {
        if (getPrefs() == null) {
            return 0;
        }
        return getPrefs().getInt("today_state", 0);
    }

    private void setTodayState(int todayState) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("today_state", todayState).apply();
    }

    private int getGender() {
        if (getPrefs() == null) {
            return 0;
        }
        return getPrefs().getInt("gender", 0);
    }

    private void setGender(int gender) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("gender", gender).apply();
    }

    private String getBirthday() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("birthday", "");
    }

    private void setBirthday(String birthday) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("birthday", birthday).apply();
    }

    private String getHeadImage() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("head_image", "");
    }

    private void setHeadImage(String headImage) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("head_image", headImage).apply();
    }

    private String getWxNickName() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("wx_nick_name", "");
    }

    private void setWxNickName(String wxNickName) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("wx_nick_name", wxNickName).apply();
    }

    private String getNickName() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("nick_name", "");
    }

    private void setNickName(String nickName) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("nick_name", nickName).apply();
    }

    private void setAppCode(String appCode) {
        if (!TextUtils.isEmpty(appCode)) {
            if (!appCode.equals(this.appCode)) {
                this.appCode = appCode;
            }
        }
    }

    private String getCachedAppCode() {
        return appCode;
    }

    private void setUserId(String userId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("user_id", userId).apply();
    }

    private void setLoginState(int loginState) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("login_state", loginState).apply();
    }

    private void setUserType(int userType) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("user_type", userType).apply();
    }

    private String getUserPhone() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("user_phone", "");
    }

    private void setUserPhone(String userPhone) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("user_phone", userPhone).apply();
    }

    private String getOpenId() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("open_id", "");
    }

    private void setOpenId(String openId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("open_id", openId).apply();
    }

    private void setGoldNumber(int goldNumber) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("gold_number", goldNumber).apply();
    }

    private void setBehaviorRecord(BehaviorRecord record) {
        this.behaviorRecord = record;
    }

    private void setVip(int vip) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("is_vip", vip).apply();
    }

    private void setVipValid(String vipValid) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("vip_valid", vipValid).apply();
    }

    private String getVipValid() {
        if (getPrefs() == null) {
            return "";
        }
        return getPrefs().getString("vip_valid", "");
    }

    private void setPlanId(String planId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putString("plan_id", planId).apply();
    }

    private void setRpOpen(int rpOpen) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("rp_open", rpOpen).apply();
    }

    private void setChannelTypeId(int channelTypeId) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putInt("channel_type_id", channelTypeId).apply();
    }

    private void setRpAmount(double rpAmount) {
        if (getPrefs() == null) {
            return;
        }
        getPrefs().edit().putFloat("rp_amount", (float) rpAmount).apply();
    }

    public static String getDecryptUserId(String userId) {
        byte[] decode = DESUtil.decryptString(userId, EndpointDecoder.getHost(HXCurrencySDK.isDebugMode()).getBytes());
        return new String(decode).trim();
    }


    private void withdrawRedPackage(int rid, String ia, String iun, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        RedPackageWithdrawReq req = new RedPackageWithdrawReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        req.setRid(rid);

        if (!ia.isEmpty()) {
            req.setIa(ia);
        }

        if (!iun.isEmpty()) {
            req.setIun(iun);
        }

        HXCurrencyHttpUtil.sendRedPackageWithdrawReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    private void sendAppAdLog2(AppAdLogReq req, final HttpUtil.HttpUtilCallback listener) {
        req.setTerminalInfo(terminalInfo);
        HXCurrencyHttpUtil.sendAppAdLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    private void requestXSToken(final HttpUtil.HttpUtilCallback listener) {
        XSTokenReq req = new XSTokenReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendXSTokenReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                XSTokenResp resp = JsonUtil.parseObject(data, XSTokenResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    private String parseXSToken(String data) {
        XSTokenResp resp = JsonUtil.parseObject(data, XSTokenResp.class);
        if (resp != null) {
            String tn = resp.getTn();
            if (!TextUtils.isEmpty(tn)) {
                ILog.e("new xsToken: " + tn);
                return tn;
            }
        }
        return "";
    }

    private void initTerminalInfo(Context context) {
        if (context != null) {
            terminalInfo = getTerminalInfo(context);
            terminalInfo.setMem(DeviceIdUtil.getPhoneMemory(context));
            terminalInfo.setStg(DeviceIdUtil.getPhoneStorage());
        }
    }

    public void AppLocationTypeReq(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AppLocationTypeReq req = new AppLocationTypeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.uid = getUserId();

        HXCurrencyHttpUtil.sendAppLocationTypeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AppLocationTypeResp resp = JsonUtil.parseObject(data, AppLocationTypeResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void AppWorkListReq(Integer ltid, Integer pg, Integer pn, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AppWorkListReq req = new AppWorkListReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.uid = getUserId();
        req.ltid = ltid;
        req.pg = pg;
        req.pn = pn;

        HXCurrencyHttpUtil.sendAppWorkListReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AppWorkListResp resp = JsonUtil.parseObject(data, AppWorkListResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void AppWorkLogReq(Integer wid, Integer ty, Integer ltid, Integer lid,
            final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AppWorkLogReq req = new AppWorkLogReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.uid = getUserId();
        req.wid = wid;
        req.ty = ty;
        req.ltid = ltid;
        req.lid = lid;

        HXCurrencyHttpUtil.sendAppWorkLogReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AppWorkLogResp resp = JsonUtil.parseObject(data, AppWorkLogResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void SaliencySeg(List<String> ibl, List<String> iul, Integer om, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        SaliencySegReq req = new SaliencySegReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setOm(om);

        HXCurrencyHttpUtil.sendSaliencySegReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                SaliencySegResp resp = JsonUtil.parseObject(data, SaliencySegResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void addGold(int tp, int gd, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AddGoldReq req = new AddGoldReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTp(tp);
        req.setGd(gd);

        HXCurrencyHttpUtil.sendAddGoldReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                AddGoldResp resp = JsonUtil.parseObject(data, AddGoldResp.class);
                if (resp != null) {
                    if (resp.getErrorCode() == 0) {
                        setGoldNumber(resp.getGn());
                    }
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void alipayRefund(String on, String tk, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AlipayRefundReq req = new AlipayRefundReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setOn(on);
        req.setTk(tk);

        HXCurrencyHttpUtil.sendAlipayRefundReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void bind(int tp, String mb, String code, String qn, int cf, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        BindReq req = new BindReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTp(tp);
        // type 1 binds a phone number, type 4 sends the qn value instead
        if (tp == 1) {
            req.setMb(mb);
        } else if (tp == 4) {
            req.setQn(qn);
        }
        req.setCode(code);
        req.setCf(cf);

        HXCurrencyHttpUtil.sendBindReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BindResp resp = JsonUtil.parseObject(data, BindResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                    if (resp.getErrorCode() == 0) {
                        setNickName(resp.getNn());
                        setWxNickName(resp.getWnn());
                        setHeadImage(resp.getHiu());
                        setGender(resp.getGd());
                        setBirthday(resp.getBd());
                        setUserPhone(resp.getPhone());
                        setOpenId(resp.getOi());
                        setGoldNumber(resp.getGn());
                        setUserType(resp.getType());
                        setVip(resp.getVip());
                        setVipValid(resp.getEd());
                        setRpOpen(resp.getOrp());
                        setRpAmount(resp.getRga());
                    }
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void breakAlipay(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        AlipayBreakReq req = new AlipayBreakReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());

        HXCurrencyHttpUtil.sendAlipayBreakReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }

    public void carInfoEdit(CarInfo info, int type, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);

        CarInfoEditReq req = new CarInfoEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setVo(info);
        req.setType(type);

        HXCurrencyHttpUtil.sendCarInfoEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int errcode, Throwable cause) {
                if (null != listener) {
                    listener.onFailed(errcode, cause);
                }
            }

            @Override
            public void onSuccess(int errcode, String data) {
                BaseResp resp = JsonUtil.parseObject(data, BaseResp.class);
                if (resp != null) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(errcode, data);
                }
            }
        });
    }
}
