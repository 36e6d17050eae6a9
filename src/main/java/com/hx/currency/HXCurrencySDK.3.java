package com.hx.currency;

import android.content.Context;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.CurrencyConfig;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.PhotoBackgroundTemplateReq;
import com.hx.currency.data.beauty.api.PhotoBackgroundTemplateResp;
import com.hx.currency.data.car.api.CarPayConfigReq;
import com.hx.currency.data.car.api.CarPayConfigResp;
import com.hx.currency.data.car.api.CarPayRecordReq;
import com.hx.currency.data.car.api.CarPayRecordResp;
import com.hx.currency.data.car.api.CarPayResultReq;
import com.hx.currency.data.car.api.CarValuationDetailReq;
import com.hx.currency.data.car.api.CarValuationDetailResp;
import com.hx.currency.data.car.api.CarValuationRecordReq;
import com.hx.currency.data.car.api.CarValuationRecordResp;
import com.hx.currency.data.car.api.CarViolateSearchReq;
import com.hx.currency.data.car.api.CarViolateSearchResp;
import com.hx.currency.data.drama.api.DramaModuleReq;
import com.hx.currency.data.drama.api.DramaModuleResp;
import com.hx.currency.data.gold.api.ExchangeRecordReq;
import com.hx.currency.data.gold.api.ExchangeRecordResp;
import com.hx.currency.data.gold.api.GoldRecordReq;
import com.hx.currency.data.gold.api.GoldRecordResp;
import com.hx.currency.data.gold.api.LuckyConfigReq;
import com.hx.currency.data.gold.api.LuckyConfigResp;
import com.hx.currency.data.gold.api.LuckyListReq;
import com.hx.currency.data.gold.api.LuckyListResp;
import com.hx.currency.data.gold.api.LuckyRecordReq;
import com.hx.currency.data.gold.api.LuckyRecordResp;
import com.hx.currency.data.huawei.api.HwProductIdsReq;
import com.hx.currency.data.huawei.api.HwProductIdsResp;
import com.hx.currency.data.pdd.api.PddRedActivityConfigReq;
import com.hx.currency.data.pdd.api.PddRedActivityConfigResp;
import com.hx.currency.data.qa.api.QANewcomerPackReq;
import com.hx.currency.data.qa.api.QANewcomerPackResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;

/**
 * Entry point for the currency features. Every request method follows one pattern: it refreshes
 * terminal info, stamps the request with the app code, the stored magic data and usually the user
 * id, and sends it. A parseable response then updates the stored magic data, and the raw response
 * string goes back to the caller.
 */
public class HXCurrencySDK
{
  private Context context;
  
  private CurrencyConfig config;
  
  private TerminalInfo terminalInfo;
  
  private static boolean initialized = false;
  
  
  public void getCarPayConfig(final HttpUtil.HttpUtilCallback listener)
  {
    // This runs on every request, before terminalInfo is read on the next line, so each request
    // carries whatever state it leaves there rather than a value captured once.
    initTerminalInfo(context);
    
    CarPayConfigReq req = new CarPayConfigReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    // The magic data sent here is the value saved from the last response that parsed. Requests and
    // responses chain through it, so a response that never arrives leaves the next request sending
    // the older value.
    req.setMda(getMagicData());
    req.setUid(getUserId());
    // The listener may be null. The request is still sent and a response still updates the magic
    // data; only the callbacks are skipped.
    HXCurrencyHttpUtil.sendCarPayConfigReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        // A failed request never touches the stored magic data, so the next request resends the
        // same value.
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        // The body is parsed only to pick up the magic data. The caller gets the raw string and
        // parses it itself.
        CarPayConfigResp obj = (CarPayConfigResp)JsonUtil.parseObject(resp, CarPayConfigResp.class);
        // A body that doesn't parse yields null, which leaves the stored magic data unchanged.
        // onSuccess is still forwarded below, so callers must handle an unparseable body
        // themselves. When the body does parse, its magic data is passed to setMagicData as it is,
        // without any check.
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * se and tet are optional filters, while pnm is always sent. As in every method here, an
   * unparseable success body keeps the old magic data but still reaches the listener.
   */
  public void getCarPayRecord(int pnm, Integer se, Integer tet, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarPayRecordReq req = new CarPayRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setPnm(pnm);
    // A null se or tet leaves that field unset on the request, so whatever default the request
    // class holds is sent instead.
    if (se != null) {
      req.setSe(se.intValue());
    }
    if (tet != null) {
      req.setTet(tet.intValue());
    }
    HXCurrencyHttpUtil.sendCarPayRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarPayRecordResp obj = (CarPayRecordResp)JsonUtil.parseObject(resp, CarPayRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * Unlike most requests, this one sends no user id. The order is identified only by or, pte and
   * ono.
   */
  public void getCarPayResult(String or, int pte, String ono, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarPayResultReq req = new CarPayResultReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setOr(or);
    req.setPte(pte);
    req.setOno(ono);
    HXCurrencyHttpUtil.sendCarPayResultReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        // The response has no dedicated type, so it is read as BaseResp just to recover the magic
        // data.
        BaseResp obj = (BaseResp)JsonUtil.parseObject(resp, BaseResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * on is passed through unchanged, with no null or empty check here. The response is handled the
   * same way as in getCarPayConfig.
   */
  public void getCarValuationDetail(String on, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarValuationDetailReq req = new CarValuationDetailReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setOn(on);
    HXCurrencyHttpUtil.sendCarValuationDetailReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarValuationDetailResp obj = (CarValuationDetailResp)JsonUtil.parseObject(resp, CarValuationDetailResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  public void getCarValuationRecord(int pnm, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarValuationRecordReq req = new CarValuationRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setPnm(pnm);
    HXCurrencyHttpUtil.sendCarValuationRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarValuationRecordResp obj = (CarValuationRecordResp)JsonUtil.parseObject(resp, CarValuationRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * Same pattern as getCarValuationDetail. on is sent as given, and the raw response goes to the
   * listener.
   */
  public void getCarViolateInfos(String on, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    CarViolateSearchReq req = new CarViolateSearchReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setOn(on);
    HXCurrencyHttpUtil.sendCarViolateSearchReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        CarViolateSearchResp obj = (CarViolateSearchResp)JsonUtil.parseObject(resp, CarViolateSearchResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * Without prefs this returns the same 0 as an unset key, so callers can't tell the two cases
   * apart.
   */
  public int getChTypeId()
  {
    if (getPrefs() == null) {
      return 0;
    }
    return getPrefs().getInt("channel_type_id", 0);
  }
  
  public CurrencyConfig getConfig()
  {
    return config;
  }
  
  /**
   * Returns "" both when prefs are unavailable and when nothing has been stored under "today".
   * Callers comparing dates should treat "" as no stored date.
   */
  public String getCurDate()
  {
    if (getPrefs() == null) {
      return "";
    }
    return getPrefs().getString("today", "");
  }
  
  public void getDramaModule(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    DramaModuleReq req = new DramaModuleReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendDramaModuleReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        DramaModuleResp obj = (DramaModuleResp)JsonUtil.parseObject(resp, DramaModuleResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  public void getExchangeRecord(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    ExchangeRecordReq req = new ExchangeRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendExchangeRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        ExchangeRecordResp obj = (ExchangeRecordResp)JsonUtil.parseObject(resp, ExchangeRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * The fallback is 5 both without prefs and when the key is unset, so a fresh install reports 5
   * free times. Note that the key uses a hyphen, unlike the other keys here.
   */
  public int getFreeTimes()
  {
    if (getPrefs() == null) {
      return 5;
    }
    return getPrefs().getInt("free-times", 5);
  }
  
  /**
   * 0 means either no gold stored yet or no prefs at all.
   */
  public int getGoldNumber()
  {
    if (getPrefs() == null) {
      return 0;
    }
    return getPrefs().getInt("gold_number", 0);
  }
  
  public void getGoldRecord(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    GoldRecordReq req = new GoldRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendGoldRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        GoldRecordResp obj = (GoldRecordResp)JsonUtil.parseObject(resp, GoldRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  public void getHwProductIds(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    HwProductIdsReq req = new HwProductIdsReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendHwProductIdsReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        HwProductIdsResp obj = (HwProductIdsResp)JsonUtil.parseObject(resp, HwProductIdsResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * Returns null until a config is present. Callers must check before using the loader.
   */
  public IImageLoader getImageLoader()
  {
    if (config == null) {
      return null;
    }
    return config.getImageLoader();
  }
  
  /**
   * 0 covers both the no-prefs case and a never-stored login state.
   */
  public int getLoginState()
  {
    if (getPrefs() == null) {
      return 0;
    }
    return getPrefs().getInt("login_state", 0);
  }
  
  public void getLuckyConfig(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    LuckyConfigReq req = new LuckyConfigReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendLuckyConfigReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        LuckyConfigResp obj = (LuckyConfigResp)JsonUtil.parseObject(resp, LuckyConfigResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * This request sends no user id, so the list is not tied to the current user. Magic data is
   * still sent and refreshed as usual.
   */
  public void getLuckyList(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    LuckyListReq req = new LuckyListReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    HXCurrencyHttpUtil.sendLuckyListReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        LuckyListResp obj = (LuckyListResp)JsonUtil.parseObject(resp, LuckyListResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  public void getLuckyRecord(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    LuckyRecordReq req = new LuckyRecordReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendLuckyRecordReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        LuckyRecordResp obj = (LuckyRecordResp)JsonUtil.parseObject(resp, LuckyRecordResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  public void getNewcomerPack(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    QANewcomerPackReq req = new QANewcomerPackReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendQANewcomerPackReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        QANewcomerPackResp obj = (QANewcomerPackResp)JsonUtil.parseObject(resp, QANewcomerPackResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * Returns "" rather than null when no config is present, so callers can use the result without a
   * null check.
   */
  public String getParams()
  {
    if (config == null) {
      return "";
    }
    return config.getParams();
  }
  
  public void getPddRedActivityConfig(final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    PddRedActivityConfigReq req = new PddRedActivityConfigReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    HXCurrencyHttpUtil.sendPddRedActivityConfigReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        PddRedActivityConfigResp obj = (PddRedActivityConfigResp)JsonUtil.parseObject(resp, PddRedActivityConfigResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
  /**
   * bgid, piz and psz are sent exactly as given. No range or sign check happens here, so paging
   * limits are left to the server.
   */
  public void getPhotoBackgroundTemplate(int bgid, int piz, int psz, final HttpUtil.HttpUtilCallback listener)
  {
    initTerminalInfo(context);
    
    PhotoBackgroundTemplateReq req = new PhotoBackgroundTemplateReq();
    req.setTerminalInfo(terminalInfo);
    req.setAc(getAppCode());
    req.setMda(getMagicData());
    req.setUid(getUserId());
    req.setBgid(bgid);
    req.setPiz(piz);
    req.setPsz(psz);
    HXCurrencyHttpUtil.sendPhotoBackgroundTemplateReq(req, new HttpUtil.HttpUtilCallback()
    {
      public void onFailed(int statusCode, Throwable error)
      {
        if (listener != null) {
          listener.onFailed(statusCode, error);
        }
      }
      
      public void onSuccess(int statusCode, String resp)
      {
        PhotoBackgroundTemplateResp obj = (PhotoBackgroundTemplateResp)JsonUtil.parseObject(resp, PhotoBackgroundTemplateResp.class);
        if (obj != null) {
          setMagicData(obj.getMda());
        }
        if (listener != null) {
          listener.onSuccess(statusCode, resp);
        }
      }
    });
  }
  
}
